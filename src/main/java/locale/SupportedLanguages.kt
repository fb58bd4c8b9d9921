/*
 * Lists the twenty SupportedLanguage values, exposed to Java as a static field; setOf keeps this
 * declaration order when iterated.
 */
package locale

import app.locale.model.SupportedLanguage

object SupportedLanguages {

    /**
     * Because this is a Set, a repeated entry would be kept only once.
     */
    @JvmField
    val supportedLanguages = setOf(
        SupportedLanguage.ENGLISH,
        SupportedLanguage.PORTUGUESE,
        SupportedLanguage.SPANISH,
        SupportedLanguage.TURKISH,
        SupportedLanguage.INDONESIAN,
        SupportedLanguage.THAI,
        SupportedLanguage.RUSSIA,
        SupportedLanguage.ARABIC,
        SupportedLanguage.POLISH,
        SupportedLanguage.VIETNAMESE,
        SupportedLanguage.ROMANIAN,
        SupportedLanguage.GERMAN,
        SupportedLanguage.MALAY,
        SupportedLanguage.HUNGARIAN,
        SupportedLanguage.KOREAN,
        SupportedLanguage.FRENCH,
        SupportedLanguage.CZECH,
        SupportedLanguage.ITALIAN,
        SupportedLanguage.CHINESE,
        SupportedLanguage.JAPANESE,
    )

}
