package app.format

import app.localization.LanguageProvider
import app.localization.LocalizationComponent
import ru.vk.store.lib.language.Language
import java.util.Locale

/**
 * Словарь локализованных строк для функций форматирования.
 *
 * @property languageLib Служебная библиотека локализации.
 */
internal class LocalizedStrings(@JvmField val languageLib: LocalizationComponent) {

    /**
     * The strings are chosen once, on first access. Only RUS gets Russian, and every other
     * component falls back to English.
     */
    private val stringsLazy = lazy {
        // The language is the one the localized context shows.
        val language = LanguageProvider.findLanguage(languageLib.getLocalizedContextHolder().getLocalizedContext())
        when (language) {
            Language.Russian -> Russian(Locale.forLanguageTag(language.locale))
            else -> English(Locale.forLanguageTag(language.locale))
        }
    }
    val strings: Strings
        get() = stringsLazy.value
}
