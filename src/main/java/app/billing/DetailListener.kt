package app.billing

/** Told when a purchase has been processed (consumed or acknowledged). */
class DetailListener {
    fun onPurchaseProcessed(skus: List<String>) {
    }
}
