package ru.vk.store.tv.app.presentation

import androidx.compose.ui.semantics.SemanticsActions
import app.di3.SafeExceptionHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ru.vk.store.tv.R

// The program's own start. App builds its component and runs its initializers (the crash
// handler that closes the session is in place), then MainActivity injects its screens and moves from the
// splash to the menu, whose first tab is the showcase of the backend's apps (the stand-in, reached through the
// base-URL setting before App builds its clients). On a first start the onboarding covers it until accepted.
class StartTest : WithBackend() {
    @Test
    fun appStartsAndMainActivityShowsTheMenuWithTheShowcase() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is SafeExceptionHandler)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = MainScreen(activity)
        screen.await { "Home Cinema" in screen.texts() }
        assertTrue(screen.onboardingAccepted)
        assertTrue(screen.texts().toString(), screen.texts().contains(activity.getString(R.string.tv_showcase_title)))
        assertTrue(screen.texts().toString(), screen.texts().contains("Home Cinema"))
        // The collapsed menu shows its tabs' icons alone; focus moved into it expands it, with the tabs' names.
        val search = activity.getString(R.string.tv_menu_search_title)
        assertFalse(screen.texts().toString(), search in screen.texts())
        screen.tagged("SETTINGS_BUTTON_TEST_TAG")!!.config[SemanticsActions.RequestFocus].action!!()
        assertTrue(screen.texts().toString(), screen.await(clock = true) { search in screen.texts() })
    }
}
