package coinmain

import android.app.Activity
import android.view.View

/** The coin screen's close button: finishes the screen. */
class CoinMainCloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
