package app.consent

/** How far the user consented to personalised ads. */
enum class ConsentLevel {
    NONE,
    NON_PERSONALIZED,
    ALL,
    NOT_REQUIRED
}
