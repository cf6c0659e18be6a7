package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test

// Jobs 36 and 76, app details: a store link to a catalogue app (as a launcher or another app sends it) reaches the running
// MainActivity, whose deep-link handler opens the app's page, which loads the details from the backend stand-in.
class AppDetailsTest : WithBackend() {
    @Test
    fun storeLinkOpensTheAppsDetailsWithItsNameAndDescription() {
        val screen = startedWithLinkTo("com.example.tv.cinema")
        val description = "Home Cinema plays films and series from your library on the TV"
        screen.await { screen.texts().any { description in it } }
        val shown = screen.texts()
        assertTrue(shown.toString(), "Home Cinema" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Films and series on the big screen.") && description in it })
    }
}
