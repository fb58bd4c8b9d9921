package locale

import android.content.Context
import android.content.res.Configuration
import preferences.CommonPreferences
import app.prefs.core.PreferenceAccessor
import java.util.Locale

class LocaleManager(
    @JvmField val commonPreferences: CommonPreferences
) {

    // Método para obtener el idioma guardado
    val savedLanguage: String
        get() {
            // An empty saved code counts as unset and falls back to the device language.
            val codigoGuardado = PreferenceAccessor.getString(commonPreferences, "pref_language_code")
                .takeIf { it.isNotEmpty() }
            return codigoGuardado ?: Locale.getDefault().language
        }

    // Función para aplicar el idioma en el contexto de la app
    fun wrapContext(context: Context): Context {
        // Works on a copy, so the passed context's own resources keep their configuration.
        val configuration = Configuration(context.resources.configuration).apply {
            setLocale(Locale(savedLanguage))
        }
        return context.createConfigurationContext(configuration)
    }

    companion object {
        // Método estático para aplicar el idioma manualmente si es necesario
        @JvmStatic
        fun applyLanguage(context: Context, languageCode: String) {
            val locale = Locale(languageCode)

            // Actualizar la configuración de los recursos de la app
            val resources = context.resources
            val configuration = resources.configuration
            // Unlike wrapContext, this changes the resources' configuration in place, so every
            // user of these resources sees the new locale.
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
