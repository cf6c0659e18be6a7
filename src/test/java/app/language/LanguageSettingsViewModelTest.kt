/*
 * Checks that LanguageSettingsViewModel shows, stores and reports the language the user picks. The
 * test runs with the "ru" qualifier, so with the System language the localized context returns the
 * Russian string resource. The view model updates both its own flow and the LanguageProvider, and
 * the LocalizedContextHolder reads the provider on each call. That is why the same holder returns
 * the English text once English is picked. Each pick sends one analytics event with the chosen
 * language's code.
 */
package app.language

import android.app.Application
import analytics.events.EventSender
import org.robolectric.RuntimeEnvironment
import app.localization.LanguageProvider
import app.localization.LocalizedContextFactory
import app.localization.LocalizedContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.lib.language.UserLanguage
import ru.vk.store.tv.R

// Language. The user picks the app language in the Settings tab; on a Russian device the texts that the app
// builds outside its screens (notifications) read in Russian until English is picked.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru")
class LanguageSettingsViewModelTest {

    /**
     * Events sent by LanguageAnalytics, in order, as name and data pairs.
     */
    private val sent = mutableListOf<Pair<String, Map<String, String>>>()
    private val tracker = object : EventSender {
        override fun sendEvent(event: String, data: Map<String, String>) {
            sent += event to data
        }
    }

    @Test
    fun pickingALanguageShowsItAndReportsIt() {
        val context = RuntimeEnvironment.getApplication()
        // The holder below shares this same provider with the view model, so a pick made through
        // the view model changes the texts it returns.
        val provider = LanguageProvider(LocalizedContextFactory(context), context, 35)
        val viewModel = LanguageSettingsViewModel(provider, LanguageAnalytics(tracker))
        // No choice made yet: the system language.
        assertEquals(UserLanguage.System, viewModel.languageFlow.value)
        val texts = LocalizedContextHolder(context, provider, LocalizedContextFactory(context))
        // Under the "ru" qualifier and the System language, the resource comes from the Russian
        // strings.
        assertEquals("Доступна новая версия", texts.getLocalizedContext().getString(R.string.update_rustore_available))

        viewModel.applyLanguage(UserLanguage.English)
        assertEquals(UserLanguage.English, viewModel.languageFlow.value)
        // The pick reaches the provider, not only the view model's flow.
        assertEquals(UserLanguage.English, provider.userLanguage)
        assertEquals("A new version is available", texts.getLocalizedContext().getString(R.string.update_rustore_available))
        // Exactly one event so far, with language code "en".
        assertEquals(listOf("userProfile.language.selected" to mapOf("language_selected" to "en")), sent)

        // The system language is sent as "default".
        viewModel.applyLanguage(UserLanguage.System)
        assertEquals(UserLanguage.System, viewModel.languageFlow.value)
        // The System pick is the second event; its value is "default", not a language code.
        assertEquals(mapOf("language_selected" to "default"), sent.last().second)
    }
}
