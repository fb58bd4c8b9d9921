package app.ui2

import android.content.Context
import locale.LocaleManager

// The base activities call LocaleManager's saved language as a getter and applyLanguage on the
// instance; these map those call forms to LocaleManager's property and companion function.

internal fun LocaleManager.getSavedLanguage(): String = savedLanguage

internal fun LocaleManager.applyLanguage(context: Context, languageCode: String) =
    LocaleManager.applyLanguage(context, languageCode)
