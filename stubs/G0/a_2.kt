// Stand-in for Play Billing's AcknowledgePurchaseParams (shrunk name G0.a_2).
package G0

class a_2 {
    @JvmField var a: String? = null
}
