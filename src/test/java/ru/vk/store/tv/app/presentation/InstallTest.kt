package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

// Jobs 10, 18, 20 and 55, install: the download button of a free app's page asks the backend stand-in for the download link, downloads the
// APK, and SessionInstallWorker (WorkManager) writes it into a PackageInstaller session and commits it.
class InstallTest : WithBackend() {
    @Test
    fun downloadButtonInstallsTheAppThroughACommittedSession() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.weather")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started.get()
        val screen = MainScreen(activity)
        screen.await { "Home Cinema" in screen.texts() }
        started.newIntent(link)
        // The device lets the store install apps (else the page opens the unknown-sources screen instead).
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val installer = activity.packageManager.packageInstaller
        var clicked = false
        val committed = screen.await {
            // Pressed once the page has its content (the button's action is taken from it).
            val button = screen.tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")
            if (!clicked && button != null && "Weather Board" in screen.texts()) clicked = screen.click(button)
            val session = installer.allSessions.firstOrNull { it.appPackageName == "com.example.tv.weather" }
            // The installer's commit hands the session its status receiver.
            session != null && ReflectionHelpers.getField<Any?>(Shadow.extract(installer.openSession(session.sessionId)), "statusReceiver") != null
        }
        assertTrue("sessions: ${installer.allSessions.map { it.appPackageName }}; shown: ${screen.texts()}", committed)
    }
}
