package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// Jobs 48 and 50: the settings tab's "About" section opens Help (its support steps) and Terms of use (its URL). The
// selected tab takes the focus once laid out (and a tab that takes the focus is selected), and a tab's content
// crossfades in: the clock runs while awaiting either.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SettingsAboutTest : WithBackend() {
    @Test
    fun aboutSectionOpensHelpAndTermsOfUse() {
        val screen = startedInSettings()
        for ((tab, shown) in listOf(R.string.tv_settings_tab_help to R.string.tv_help_step_two, R.string.tv_settings_tab_terms_of_use to R.string.terms_of_use_url)) {
            val title = screen.activity.getString(tab)
            screen.click(screen.button(title)!!)
            val text = screen.activity.getString(shown)
            assertTrue(screen.texts().toString(), screen.await(clock = true) { text in screen.texts() })
        }
    }
}
