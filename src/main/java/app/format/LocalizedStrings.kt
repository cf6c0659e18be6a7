package app.format

import app.localization.LocalizationComponent

/**
 * Словарь локализованных строк для функций форматирования.
 *
 * @property languageLib Служебная библиотека локализации.
 */
internal class LocalizedStrings(private val languageLib: LocalizationComponent) {

    /**
     * The strings are chosen once, on first access. Only RUS gets Russian, and every other
     * component falls back to English.
     */
    private val stringsLazy = lazy {
        when (languageLib) {
            LocalizationComponent.RUS -> Russian(languageLib.getLocale())
            else -> English(languageLib.getLocale())
        }
    }
    val strings: Strings
        get() = stringsLazy.value
}
