package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// Job 43: the settings tab's first tab, "Update the store app", shows whether the store is up to date and the version
// offered. It shows nothing until the self-update process, started with the app, has published the update task's state.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class UpdateStoreTabTest : WithBackend() {
    @Test
    fun updateTabShowsTheStoresUpdateState() {
        val screen = startedInSettings()
        val activity = screen.activity
        // The tab tells whether the store is up to date and names the release the backend offers (its catalogue's 1.0).
        val states = listOf(R.string.update_rustore_available, R.string.update_rustore_installed).map { activity.getString(it) }
        assertTrue(screen.texts().toString(), screen.await(clock = true) {
            screen.texts().any { it in states } && screen.texts().any { "1.0" in it }
        })
    }
}
