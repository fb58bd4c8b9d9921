package mini.moon.iapv4.ui.subscription

/** The subscription terms page the premium screen links to. */
const val URL_TERM = "https://privacy.example/terms"
