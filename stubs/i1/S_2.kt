// Stand-in for the null check Play Billing's BillingFlowParams.Builder.build() runs on each item.
package i1

class S_2 : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (item == null) throw NullPointerException("ProductDetailsParams cannot be null.")
    }
}
