// Stand-in for Play Billing's internal immutable list (zzco): copyOf and of().
package com.google.android.gms.internal.play_billing

object zzco {
    @JvmStatic fun zzk(items: Collection<*>): List<Any?> = items.toList()
    @JvmStatic fun zzl(): List<Any?> = emptyList()
}
