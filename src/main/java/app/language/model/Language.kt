/*
 * Models one row of the language picker and builds it from a SupportedLanguage, pairing the enum's
 * code with a name string and a flag drawable. For list updates, rows are matched by code for
 * identity and by full data-class equality for content, so a change of selection makes the row
 * redraw in place.
 */
package app.language.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import app.locale.model.SupportedLanguage
import mini.moon.core.R

/**
 * A row of the language picker: the language code (saved as pref_language_code), its name and
 * flag, and whether it is the chosen one.
 */
data class Language(
    val code: String,
    @StringRes val text: Int,
    @DrawableRes val iconRes: Int,
    var selected: Boolean = false,
) {
    /**
     * An alias over selected. The JvmName gives Java callers setIsSelected. Since selected is a
     * constructor property, it takes part in equals and hashCode, so two rows that differ only in
     * selection are not equal.
     */
    @set:JvmName("setIsSelected")
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /**
     * Used by a list adapter to work out which rows moved, appeared or changed between two
     * submitted lists.
     */
    class DiffCallback : DiffUtil.ItemCallback<Language>() {
        /**
         * Same code means same row, so a row whose selection flips is updated rather than removed
         * and reinserted.
         */
        override fun areItemsTheSame(oldItem: Language, newItem: Language) = oldItem.code == newItem.code

        /**
         * Compares code, text, iconRes and selected together.
         */
        override fun areContentsTheSame(oldItem: Language, newItem: Language) = oldItem == newItem
    }

    companion object {
        /**
         * The when has no else and covers every constant, so adding a SupportedLanguage stops
         * compilation until it gets a branch here. Every row built here starts unselected.
         */
        fun fromSupported(language: SupportedLanguage): Language =
            when (language) {
                // Each branch passes the enum's own code through, so the code saved for a row is
                // always the one SupportedLanguage defines.
                SupportedLanguage.ENGLISH -> Language(language.code, R.string.common_language_english, R.drawable.ic_flag_english)
                SupportedLanguage.PORTUGUESE -> Language(language.code, R.string.common_language_portuguese, R.drawable.ic_flag_portuguese)
                SupportedLanguage.SPANISH -> Language(language.code, R.string.common_language_spanish, R.drawable.ic_flag_spanish)
                SupportedLanguage.TURKISH -> Language(language.code, R.string.common_language_turkish, R.drawable.ic_flag_turkish)
                SupportedLanguage.INDONESIAN -> Language(language.code, R.string.common_language_indonesian, R.drawable.ic_flag_indonesian)
                SupportedLanguage.THAI -> Language(language.code, R.string.common_language_thai, R.drawable.ic_flag_thai)
                // The constant is RUSSIA, but the string resource is named russian and the
                // drawable ic_flag_russia. The names must stay exactly as written here.
                SupportedLanguage.RUSSIA -> Language(language.code, R.string.common_language_russian, R.drawable.ic_flag_russia)
                SupportedLanguage.ARABIC -> Language(language.code, R.string.common_language_arabic, R.drawable.ic_flag_arabic)
                SupportedLanguage.POLISH -> Language(language.code, R.string.common_language_polish, R.drawable.ic_flag_polish)
                SupportedLanguage.VIETNAMESE -> Language(language.code, R.string.common_language_vietnamese, R.drawable.ic_flag_vietnamese)
                SupportedLanguage.ROMANIAN -> Language(language.code, R.string.common_language_romanian, R.drawable.ic_flag_romanian)
                SupportedLanguage.GERMAN -> Language(language.code, R.string.common_language_german, R.drawable.ic_flag_german)
                SupportedLanguage.MALAY -> Language(language.code, R.string.common_language_malay, R.drawable.ic_flag_malay)
                SupportedLanguage.HUNGARIAN -> Language(language.code, R.string.common_language_hungarian, R.drawable.ic_flag_hungarian)
                SupportedLanguage.KOREAN -> Language(language.code, R.string.common_language_korean, R.drawable.ic_flag_korean)
                SupportedLanguage.FRENCH -> Language(language.code, R.string.common_language_french, R.drawable.ic_flag_french)
                SupportedLanguage.CZECH -> Language(language.code, R.string.common_language_czech, R.drawable.ic_flag_czech)
                SupportedLanguage.ITALIAN -> Language(language.code, R.string.common_language_italian, R.drawable.ic_flag_italian)
                SupportedLanguage.CHINESE -> Language(language.code, R.string.common_language_chinese, R.drawable.ic_flag_chinese)
                // The order of the branches does not decide the order of the rows, since each call
                // builds one row for the language it is given.
                SupportedLanguage.JAPANESE -> Language(language.code, R.string.common_language_japanese, R.drawable.ic_flag_japanese)
            }
    }
}
