package ru.vk.store.tv.app.presentation

import android.os.Build
import app.di3.AppComponent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// The settings tab's "About" section shows the device (the store's version, the OS, the maker and
// model, the device id, through the about screen's feature from MainActivity's feature map), opens Help (its support
// steps) and Terms of use (its URL). The selected tab takes the focus once laid out (and a tab that takes the focus is
// selected), and a tab's content crossfades in: the clock runs while awaiting either.
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SettingsAboutTest : WithBackend() {
    @Test
    fun aboutSectionShowsTheDeviceAndOpensHelpAndTermsOfUse() {
        val screen = startedInSettings()
        val activity = screen.activity
        val device = ((activity.application as App).getComponent() as AppComponent).deviceInfoProvider.get().deviceInfoProvider
        // The store's version is the manifest's, the build's 1.0.
        val deviceBlock = activity.getString(R.string.feature_about_device_info_template, "1.0", Build.VERSION.RELEASE,
            "${Build.MANUFACTURER} ${Build.MODEL}", device.getDeviceId())
        val tabs = listOf(R.string.tv_settings_tab_device_info to deviceBlock, R.string.tv_settings_tab_help to activity.getString(R.string.tv_help_step_two),
            R.string.tv_settings_tab_terms_of_use to activity.getString(R.string.terms_of_use_url))
        for ((tab, shown) in tabs) {
            screen.click(screen.button(activity.getString(tab))!!)
            assertTrue(screen.texts().toString(), screen.await(clock = true) { shown in screen.texts() })
        }
    }
}
