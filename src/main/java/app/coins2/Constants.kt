package app.coins2

object Constants {
    /** Argument key of the coin checkout request (suggestion dialog and checkout screen). */
    const val COIN_REQUEST = "arg_checkout_request"
}
