// Stand-in for Play Billing's internal protobuf writer (zzgr): zzz = size of a varint-encoded int.
package com.google.android.gms.internal.play_billing

object zzgr {
    @JvmStatic fun zzz(value: Int): Int = when {
        value and (-1 shl 7) == 0 -> 1
        value and (-1 shl 14) == 0 -> 2
        value and (-1 shl 21) == 0 -> 3
        value and (-1 shl 28) == 0 -> 4
        else -> 5
    }
}
