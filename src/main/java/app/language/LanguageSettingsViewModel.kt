/*
 * Holds the selected UserLanguage as a StateFlow for the settings screen and keeps it in step with
 * LanguageProvider. Each read or write of the provider happens inside a block synchronized on the
 * provider itself. This keeps the read-then-assign steps from interleaving with other code that
 * locks the same object.
 */
package app.language

import app.localization.LanguageProvider
import logging.AppLogger
import ru.vk.store.util.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.vk.store.lib.language.UserLanguage

internal class LanguageSettingsViewModel(
    private val languageProvider: LanguageProvider,
    private val analytics: LanguageAnalytics,
) : BaseViewModel() {
    /**
     * Loaded eagerly at construction, so the flow never starts without a value.
     */
    private val _languageFlow = MutableStateFlow(
        synchronized(languageProvider) {
            languageProvider.userLanguage = languageProvider.readUserLanguage()
            languageProvider.userLanguage
        }
    )
    val languageFlow = _languageFlow.asStateFlow()

    fun refreshSelectedLanguage() {
        val newSelectedLanguage = synchronized(languageProvider) {
            languageProvider.userLanguage = languageProvider.readUserLanguage()
            languageProvider.userLanguage
        }
        _languageFlow.value = newSelectedLanguage
    }

    fun applyLanguage(language: UserLanguage) {
        val applied = synchronized(languageProvider) {
            // An empty locale stands for the system language
            val locale = when (language) {
                UserLanguage.Russian -> "ru"
                UserLanguage.English -> "en"
                UserLanguage.System -> ""
            }
            runCatching { LanguageProvider.setAppLocales(locale) }
                .onSuccess { languageProvider.userLanguage = language }
                .onFailure { AppLogger.error(it, "Failed to set user locale") }
                .isSuccess
        }
        // On failure the error is only logged; no analytics event is sent and the flow keeps the
        // previous language.
        if (!applied) return
        analytics.languageSelected(userLanguage = language)
        _languageFlow.value = language
    }
}
