package app.locale.model

/**
 * The languages the app's texts come in, with the language code saved as pref_language_code.
 */
enum class SupportedLanguage(val code: String) {
    ENGLISH("en"),
    PORTUGUESE("pt"),
    SPANISH("es"),
    TURKISH("tr"),
    INDONESIAN("in"),
    THAI("th"),
    RUSSIA("ru"),
    ARABIC("ar"),
    POLISH("pl"),
    VIETNAMESE("vi"),
    ROMANIAN("ro"),
    GERMAN("de"),
    MALAY("ms"),
    HUNGARIAN("hu"),
    KOREAN("ko"),
    FRENCH("fr"),
    CZECH("cs"),
    ITALIAN("it"),
    CHINESE("zh"),
    JAPANESE("ja"),
}
