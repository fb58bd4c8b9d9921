package app.reward

/**
 * The choice made in the coin suggestion dialog (fragment result "arg_coin_action"):
 * CONTINUE takes the other action, REMOVE_ADS pays with coins.
 */
enum class CoinAction {
    CONTINUE,
    REMOVE_ADS
}
