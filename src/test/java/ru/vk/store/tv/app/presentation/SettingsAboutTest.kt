package ru.vk.store.tv.app.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// Jobs 48 and 50: the settings tab's "About" section opens Help (its support steps) and Terms of use (its URL). The
// selected tab takes the focus once laid out (and a tab that takes the focus is selected), and a tab's content
// crossfades in: the clock runs while awaiting either.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SettingsAboutTest : WithBackend() {
    @Test
    fun aboutSectionOpensHelpAndTermsOfUse() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MainScreen(activity)
        assertTrue(screen.texts().toString(), screen.await { screen.tagged("SETTINGS_BUTTON_TEST_TAG") != null })
        screen.click(screen.tagged("SETTINGS_BUTTON_TEST_TAG")!!)
        val first = activity.getString(R.string.tv_settings_tab_update_rustore)
        assertTrue(screen.texts().toString(), screen.await(clock = true) {
            screen.nodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true && first in screen.texts(it) }
        })
        for ((tab, shown) in listOf(R.string.tv_settings_tab_help to R.string.tv_help_step_two, R.string.tv_settings_tab_terms_of_use to R.string.terms_of_use_url)) {
            val title = activity.getString(tab)
            screen.click(screen.nodes().last { SemanticsActions.OnClick in it.config && title in screen.texts(it) })
            val text = activity.getString(shown)
            assertTrue(screen.texts().toString(), screen.await(clock = true) { text in screen.texts() })
        }
    }
}
