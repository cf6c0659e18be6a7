package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

// On a catalogue app's page (opened by a store link, as in AppDetailsTest), pressing the description opens
// the full description; back on the page, pressing the second screenshot opens the full-screen gallery on it. One test:
// Compose's main dispatcher is made once per JVM, so a second test in this class would not recompose.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class AppDetailsExtrasTest : WithBackend() {
    @Test
    fun descriptionAndScreenshotOpenTheirScreens() {
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = MainScreen(started.get())
        val full = "Home Cinema plays films and series from your library on the TV, remembers where you stopped and shows subtitles in a large font."
        val page = { screen.tagged("APP_DETAILS_CONTENT") }
        screen.await { "Home Cinema" in screen.texts() }
        started.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.cinema")))
        screen.await { page() != null && screen.texts().any { full in it } }

        screen.click(screen.nodes(page()!!).last { SemanticsActions.OnClick in it.config && screen.texts(it).any { full in it } })
        assertTrue(screen.texts().toString(), screen.await { page() == null && full in screen.texts() })
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Home Cinema", "Example Media")))

        started.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.texts().toString(), screen.await { page() != null })
        val shots = screen.nodes(page()!!).filter { SemanticsActions.OnClick in it.config && screen.texts(it).isEmpty() }
        assertEquals(2, shots.size)
        screen.click(shots[1])
        val pager = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 2 } }
        assertTrue(screen.texts().toString(), screen.await { pager() != null && page() == null })
        // The pager stands at its last page, the second screenshot.
        val range = pager()!!.config[SemanticsProperties.HorizontalScrollAxisRange]
        assertTrue(range.value() > 0f && range.value() == range.maxValue())
    }
}
