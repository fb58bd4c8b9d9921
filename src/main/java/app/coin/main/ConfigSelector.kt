package app.coin.main

import app.coins.GetCoinsConfig
import app.language.model.Language

// Kind 0 maps a coins config to its items; any other kind picks the default language from a list.
class ConfigSelector(val kind: Int) : (Any?) -> Any? {
    /**
     * The casts are unchecked, so passing the wrong type for the kind throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as GetCoinsConfig).items
            else -> {
                val languages = p1 as List<Language>
                // Null when the list is empty or no language is marked selected (the default one).
                return languages.firstOrNull { it.isSelected }
            }
        }
    }
}
