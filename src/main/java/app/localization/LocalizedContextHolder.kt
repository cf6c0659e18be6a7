/*
 * Returns a context whose resources match the language chosen by LanguageProvider, reusing the
 * application context when it already resolves to that language and otherwise caching one derived
 * context, rebuilt only when the language changes.
 */
package app.localization

import android.content.Context
import android.os.LocaleList
import java.util.Locale

/**
 * Получение локализованного контекста
 */
class LocalizedContextHolder(
    private val context: Context,
    private val languageProvider: LanguageProvider,
    private val localizedContextFactory: LocalizedContextFactory
) {
    /**
     * Same choice as getLocalizedContext, made once so the cache starts out filled.
     */
    private var localizedContext = languageProvider.currentLanguage().let { language ->
        if (LanguageProvider.findLanguage(context) == language) {
            context
        } else {
            localizedContextFactory.createLocalizedContext(
                LocaleList(Locale.forLanguageTag(language.locale))
            )
        }
    }

    /**
     * Актуальный локализованный контекст
     */
    @Synchronized
    fun getLocalizedContext(): Context {
        val currentLanguageFromPrefs = languageProvider.currentLanguage()

        return if (currentLanguageFromPrefs == LanguageProvider.findLanguage(context)) {
            context
        } else if (currentLanguageFromPrefs == LanguageProvider.findLanguage(localizedContext)) {
            localizedContext
        } else {
            localizedContextFactory.createLocalizedContext(
                LocaleList(Locale.forLanguageTag(currentLanguageFromPrefs.locale))
            ).also { localizedContext = it }
        }
    }
}
