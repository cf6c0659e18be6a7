package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

// Jobs 36 and 76, app details: a store link to a catalogue app (as a launcher or another app sends it) reaches the running
// MainActivity, whose deep-link handler opens the app's page, which loads the details from the backend stand-in.
class AppDetailsTest : WithBackend() {
    @Test
    fun storeLinkOpensTheAppsDetailsWithItsNameAndDescription() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.cinema")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = MainScreen(started.get())
        screen.await { "Home Cinema" in screen.texts() }
        started.newIntent(link)
        val description = "Home Cinema plays films and series from your library on the TV"
        screen.await { screen.texts().any { description in it } }
        val shown = screen.texts()
        assertTrue(shown.toString(), "Home Cinema" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Films and series on the big screen.") && description in it })
    }
}
