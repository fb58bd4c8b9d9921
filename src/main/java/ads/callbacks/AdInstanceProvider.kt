package ads.callbacks

import app.functions.Action
import mini.moon.ads.AdManagerHolder

class AdInstanceProvider : Action {
    override fun invoke(): Any {
        // Throws if AdManagerHolder.instance has not been set before the first access.
        return AdManagerHolder.instance!!
    }
}
