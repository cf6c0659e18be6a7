package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.vk.store.tv.R

// App details: a store link to a catalogue app, as a launcher or another app sends it, starts
// MainActivity on a first start: the onboarding covers the app's page until accepted, and the accept leaves the user
// on it (the onboarding's entry leaves the main stack, which holds the menu alone under it). The deep-link handler
// opens the page, which loads the details from the backend stand-in. (The link sent to the running activity is how
// the install tests reach a page: startedWithLinkTo.)
class AppDetailsTest : WithBackend() {
    @Test
    fun storeLinkOnAFirstStartOpensTheAppsDetailsOnceTheOnboardingIsAccepted() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.chess")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = MainScreen(Robolectric.buildActivity(MainActivity::class.java, link).setup().get())
        // Frames come as the clock passes each vsync: a spinner left on a finished activity can't hold the looper.
        ShadowChoreographer.setPaused(true)
        val description = "Chess Room is a chess board for two players on one remote"
        screen.await(clock = true) { screen.texts().any { description in it } }
        val shown = screen.texts()
        assertTrue(screen.onboardingAccepted)
        assertFalse("the accept closed the activity", screen.activity.isFinishing)
        assertTrue(shown.toString(), "Chess Room" in shown && "Example Games" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Chess against the TV or a friend.") && description in it })
        // Not installed: the page offers the download.
        val download = screen.activity.getString(R.string.tv_app_details_app_download)
        assertEquals(shown.toString(), listOf(download), screen.tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")?.let { screen.texts(it) })
    }
}
