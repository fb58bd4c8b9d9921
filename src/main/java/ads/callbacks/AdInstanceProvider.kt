/*
 * Supplies the shared AppOpenManager instance and throws a NullPointerException if none is set
 * yet.
 */
package ads.callbacks

import mini.moon.ads.AppOpenManager as AdManagerHolder

class AdInstanceProvider : () -> AdManagerHolder {
    override fun invoke(): AdManagerHolder {
        return AdManagerHolder.instance!!
    }
}
