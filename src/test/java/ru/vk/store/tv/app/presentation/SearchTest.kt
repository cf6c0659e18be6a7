package ru.vk.store.tv.app.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

// Search: the menu's search tab takes a query in its search bar and shows the apps the backend stand-in finds.
// The search waits for the typing to pause (a delay on the main thread, whose clock the screen lets run).
class SearchTest : WithBackend() {
    @Test
    fun searchTabShowsTheAppsFoundForAQuery() {
        val screen = MainScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        assertTrue(screen.texts().toString(), screen.await { screen.tagged("SEARCH_BUTTON_TEST_TAG") != null })
        screen.click(screen.tagged("SEARCH_BUTTON_TEST_TAG")!!)
        var field: SemanticsNode? = null
        assertTrue(screen.texts().toString(), screen.await { field = screen.nodes().firstOrNull { SemanticsActions.SetText in it.config }; field != null })
        field!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Chess"))
        screen.await(clock = true) { "Chess Room" in screen.texts() && "Home Cinema" !in screen.texts() }
        assertTrue(screen.texts().toString(), "Chess Room" in screen.texts())
        assertFalse(screen.texts().toString(), "Weather Board" in screen.texts())
    }
}
