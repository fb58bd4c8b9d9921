package app.coin.main

import android.view.View
import app.coins.GetCoinItem

/** A coin row's click: hands the row's item to the handler. */
class ItemClickListener(
    private val handler: (GetCoinItem) -> Unit,
    private val item: GetCoinItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        handler(item)
    }
}
