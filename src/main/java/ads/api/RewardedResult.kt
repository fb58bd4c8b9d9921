package ads.api

/** The reward an ad gave: its label and amount. */
class RewardedResult(val label: String, val amount: Int) {
    constructor() : this("", 0)

    companion object {
        @JvmField
        val SUCCESS = RewardedResult()
    }
}
