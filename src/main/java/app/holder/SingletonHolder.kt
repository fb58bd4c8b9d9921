/*
 * Keeps one process-wide, replaceable InterstitialBridge reference.
 */
package app.holder

import ads.callbacks.InterstitialBridge

object SingletonHolder {
    /**
     * Starts null, so readers must handle it being unset.
     */
    var shared: InterstitialBridge? = null
}
