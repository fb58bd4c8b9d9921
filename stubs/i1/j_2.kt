// Stand-in for Play Billing's BillingFlowParams (shrunk name i1.j_2) and its builders.
package i1

class j_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: c_2? = null
    @JvmField var c: List<*> = emptyList<Any>()
    @JvmField var d: ArrayList<Any?> = ArrayList()

    /** BillingFlowParams.Builder. */
    class a_2 {
        @JvmField var a: List<b_2>? = null
        @JvmField var b: c_2.a_2 = c_2.a_2()
    }

    /** ProductDetailsParams. */
    class b_2(@JvmField val a: m_2)

    /** SubscriptionUpdateParams. */
    class c_2 {
        @JvmField var a: String? = null

        /** SubscriptionUpdateParams.Builder: b allows a missing old token (a new purchase). */
        class a_2 {
            @JvmField var a: String? = null
            @JvmField var b: Boolean = true
        }
    }
}
