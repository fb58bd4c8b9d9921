// Stand-in for Play Billing's internal logger (zze): zzl logs a warning.
package com.google.android.gms.internal.play_billing

import android.util.Log

object zze {
    @JvmStatic fun zzl(tag: String, message: String) {
        Log.w(tag, message)
    }
}
