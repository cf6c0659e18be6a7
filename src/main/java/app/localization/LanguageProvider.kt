/*
 * Decides the interface language: an app-level locale of en or ru picks English or Russian,
 * otherwise the system locale list is matched against the Language entries. A system match is
 * cached with the locale list it came from and recomputed only when that list changes.
 * currentLanguage is the entry point; userLanguage is read once at construction and only changes
 * when assigned.
 */
package app.localization

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.app.LocaleManagerCompat
import ru.vk.store.lib.language.Language
import ru.vk.store.lib.language.UserLanguage
import ru.vk.store.tv.R
import timber.log.Timber

/**
 * Класс, предоставояющий актуальной используемый язык
 */
class LanguageProvider(
    private val localizedContextFactory: LocalizedContextFactory,
    private val context: Context,
    private val sdkLevel: Int,
) {

    /**
     * Текущий язык интерфейса
     */
    var userLanguage: UserLanguage = readUserLanguage()

    /**
     * Initialised after userLanguage; together with language it caches the last seen system list
     * and its match.
     */
    private var systemLocales = Resources.getSystem().configuration.locales
    private var language = matchLanguage(systemLocales)

    /**
     * Итоговый язык интерфейса
     */
    @Synchronized
    fun currentLanguage(): Language = when (userLanguage) {
        UserLanguage.System -> {
            // Re-read on each call so a device language change made while the app runs is picked
            // up.
            val actualSystemLocales = Resources.getSystem().configuration.locales
            if (systemLocales != actualSystemLocales) {
                language = matchLanguage(actualSystemLocales)
                systemLocales = actualSystemLocales
            }
            language
        }

        UserLanguage.English -> Language.English
        UserLanguage.Russian -> Language.Russian
    }

    fun readUserLanguage(): UserLanguage {
        val applicationLocale = synchronized(this) {
            runCatching {
                // From API 33 the platform service holds the app locale; below it AppCompat's list
                // is used, falling back to LocaleManagerCompat when that list is empty.
                if (sdkLevel >= Build.VERSION_CODES.TIRAMISU) {
                    LocaleManagerCompat.getApplicationLocales(context)[0]
                } else {
                    val appLocales = AppCompatDelegate.getApplicationLocales()
                    (appLocales.takeIf { !it.isEmpty } ?: LocaleManagerCompat.getApplicationLocales(
                        context
                    ))[0]
                }
            }.onFailure {
                // Any failure is logged and the locale treated as null, which falls through to
                // System.
                Timber.e(it, "Failed to get user locale")
            }.getOrNull()
        }

        // Only the language part counts, so en-GB gives English and ru-RU gives Russian.
        return when (applicationLocale?.language) {
            "en" -> UserLanguage.English
            "ru" -> UserLanguage.Russian
            else -> UserLanguage.System
        }
    }

    private fun matchLanguage(systemLocales: LocaleList): Language {
        val languages = Language.entries

        // Walks the list in priority order; e.g. with de-DE then ru-RU and no de entry, Russian is
        // returned.
        for (index in 0 until systemLocales.size()) {
            val locale = systemLocales[index].language
            val language = languages.firstOrNull { it.locale == locale }
            language?.let {
                return it
            }
        }

        // No exact code match: let resource resolution over the whole list pick the
        // lib_language_language string and map it back to an entry.
        return findLanguage(localizedContextFactory.createLocalizedContext(systemLocales))
    }

    companion object {

        /**
         * Получить язык
         */
        fun findLanguage(context: Context): Language =
            context.getString(R.string.lib_language_language).let { locale ->
                Language.entries.first { it.locale == locale }
            }

        /**
         * Задать выбранные языки
         */
        fun setAppLocales(tags: String) {
            // From SDK 33 the tags go to the platform service; below 33 AppCompat keeps them and
            // recreates each live activity's delegate with them.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
        }
    }
}
