/*
 * Global slot; the loaders require config to be non-null before building AdMob ads.
 */
package mini.moon.ads

import app.config.Configuration2

object AdStateHolder {
    var config: Configuration2? = null
}
