package app.localization

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import ik0.a_2
import k.h_2
import o4.k_2
import ru.vk.store.lib.language.Language
import ru.vk.store.lib.language.UserLanguage
import ru.vk.store.tv.R
import app.sdk.compat.f_2
import java.lang.ref.WeakReference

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
     * Cached system locale list and the language matched from it. currentLanguage redoes the match
     * only when this list changes.
     */
    private var systemLocales = Resources.getSystem().configuration.locales
    private var language = matchLanguage(systemLocales)

    /**
     * Итоговый язык интерфейса
     */
    @Synchronized
    fun currentLanguage(): Language = when (userLanguage) {
        // Follow the device locales. The list is compared with the cached one on every call, and
        // matching runs only on a difference.
        UserLanguage.System -> {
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

    private fun readUserLanguage(): UserLanguage {
        // Any failure while reading the app locale is logged and yields null, which falls through
        // to UserLanguage.System.
        val applicationLocale = synchronized(this) {
            runCatching {
                if (sdkLevel >= 33) {
                    k_2.a(context).a.a[0]
                } else {
                    val appLocales = if (Build.VERSION.SDK_INT >= 33) {
                        h_2.g()?.let { f_2.b(h_2.b_2.a(it)) } ?: f_2.b
                    } else {
                        h_2.c ?: f_2.b
                    }
                    (appLocales.takeIf { !it.a.a.isEmpty() } ?: k_2.a(
                        context
                    )).a.a[0]
                }
            }.onFailure {
                a_2.a.f(it, "Failed to get user locale")
            }.getOrNull()
        }

        // Only "en" and "ru" count as a user choice. Any other code, or a null locale, means
        // follow the system.
        return when (applicationLocale?.language) {
            "en" -> UserLanguage.English
            "ru" -> UserLanguage.Russian
            else -> UserLanguage.System
        }
    }

    /**
     * Walks the system locales in priority order and returns the first whose language equals some
     * entry's locale. If only the second locale matches, that entry wins.
     */
    private fun matchLanguage(systemLocales: LocaleList): Language {
        val languages = Language.entries

        for (index in 0 until systemLocales.size()) {
            val locale = systemLocales[index].language
            val language = languages.firstOrNull { it.locale == locale }
            language?.let {
                return it
            }
        }

        // Nothing matched, so let string resources resolve the list and read the language they
        // picked.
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
            // From SDK 33 the tags go to the platform service, if it exists. Below 33 they are
            // stored in h_2.c, and each live delegate is notified under h_2.m. Cleared references
            // are skipped.
            val new = f_2.a(tags)
            val isPlatformNonFrameworkAppLocalesSupported = Build.VERSION.SDK_INT >= 33

            if (isPlatformNonFrameworkAppLocalesSupported) {
                val platformService = h_2.g()
                if (platformService != null) {
                    h_2.b_2.b(
                        platformService, h_2.a_2.a(new.a.a.toLanguageTags())
                    )
                }
            } else if (new != h_2.c) {
                synchronized(h_2.m) {
                    h_2.c = new
                    val iterator = h_2.l_2.a_2()
                    while (iterator.hasNext()) {
                        val delegate = (iterator.next() as WeakReference<*>).get() as h_2?
                        delegate?.b()
                    }
                }
            }
        }
    }
}
