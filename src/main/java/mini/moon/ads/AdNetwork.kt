package mini.moon.ads

import java.util.Locale

/**
 * Enum representing supported ad networks.
 * @property key String identifier used in configurations and comparisons.
 */
enum class AdNetwork(val key: String) {
    ADMOB("admob"),
    STARTIO("startio"),
    APP_LOVIN("max");

    companion object {
        /**
         * Retrieves an AdNetwork from the provided key string.
         *
         * @param value The string key to look up.
         * @return The matching AdNetwork, or null if not found.
         */
        fun fromKey(value: String): AdNetwork? {
            // Matching ignores case independent of the device locale, so "MAX" and "max" both give
            // APP_LOVIN.
            return entries.find { it.key.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
        }
    }
}
