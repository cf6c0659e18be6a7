package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.tv.R

// The menu's settings tab shows the settings screen with its sections and tabs (the auto-update tab with them
// only while the flag that MainActivity hands the root display is set).
class SettingsTest : WithBackend() {
    @Test
    fun settingsTabShowsItsSectionsAndTabs() {
        val screen = startedInSettings()
        val activity = screen.activity
        val language = activity.getString(R.string.tv_settings_tab_language)
        screen.await { language in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(activity.getString(R.string.tv_settings_title), language)))
    }
}
