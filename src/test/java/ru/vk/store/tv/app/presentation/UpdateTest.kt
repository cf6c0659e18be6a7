package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ru.vk.store.tv.R

// Update: an app installed at an older versionCode (3) than the catalogue's (31) is offered its update on its
// page (the statused app's Verifying); the button downloads the catalogue's APK and commits a session of that package.
class UpdateTest : WithBackend() {
    @Test
    fun anOlderInstalledAppIsUpdatedThroughACommittedSession() {
        val pkg = "com.example.tv.weather"
        val app = RuntimeEnvironment.getApplication()
        installOnDevice(pkg, 3)
        val screen = startedWithLinkTo(pkg)
        val update = app.getString(R.string.tv_app_details_app_download_update)
        val offered = screen.await { screen.tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")?.let { update in screen.texts(it) } == true }
        assertTrue(screen.texts().toString(), offered)
        screen.pressDownload("Weather Board")
        screen.committedSession(pkg)
    }
}
