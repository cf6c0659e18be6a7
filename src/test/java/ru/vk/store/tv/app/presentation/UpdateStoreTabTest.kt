package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// The settings tab's first tab, "Update the store app", shows whether the store is up to date and the version
// offered. It shows nothing until the self-update process, started with the app, has published the update task's state.
// Its "Update" (the device letting the store install apps) has that process download the backend's store APK and
// commit a PackageInstaller session of the store's own package.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class UpdateStoreTabTest : WithBackend() {
    @Test
    fun updateTabShowsTheOfferedVersionAndUpdatesTheStore() {
        val screen = startedInSettings()
        val activity = screen.activity
        // The backend offers its catalogue's 1.1, newer than this build's 1.0.
        val available = activity.getString(R.string.update_rustore_available)
        assertTrue(screen.texts().toString(), screen.await(clock = true) {
            available in screen.texts() && screen.texts().any { "1.1" in it }
        })
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        screen.click(screen.button(activity.getString(R.string.update_rustore_button_download))!!)
        screen.committedSession(activity.packageName)
        val installing = activity.getString(R.string.update_rustore_button_installing)
        assertTrue(screen.texts().toString(), screen.await(clock = true) { installing in screen.texts() })
    }
}
