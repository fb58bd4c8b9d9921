// Stand-in for Play Billing's ProductDetails (shrunk name i1.m_2), read from the product JSON as
// the library does. The stand-in client answers them from its products file (none without one).
package i1

import org.json.JSONObject

class m_2(json: String) {
    @JvmField val b: JSONObject = JSONObject(json)
    /** productType: "subs" or "inapp". */
    @JvmField val d: String = b.optString("type")
    /** subscriptionOfferDetails. */
    @JvmField val h: List<Offer>? = b.optJSONArray("subscriptionOfferDetails")?.let { offers ->
        (0 until offers.length()).map { Offer(offers.getJSONObject(it)) }
    }

    /** getOneTimePurchaseOfferDetails(). */
    fun a(): Price? = b.optJSONObject("oneTimePurchaseOfferDetails")?.let { Price(it) }

    class Offer(json: JSONObject) {
        @JvmField val b: Phases = Phases(json)
    }

    class Phases(json: JSONObject) {
        @JvmField val a: List<Price> = json.optJSONArray("pricingPhases")?.let { phases ->
            (0 until phases.length()).map { Price(phases.getJSONObject(it)) }
        } ?: emptyList()
    }

    /** a = formattedPrice. */
    class Price(json: JSONObject) {
        @JvmField val a: String = json.optString("formattedPrice")
    }
}
