package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.tv.R
import storebackend.StoreBackend

// The backend serves the APK with bytes that don't match the hash its download info gives; the store's
// checksum check fails the download (CHECKSUM_MISMATCH), the install dialogs' interaction opens the download error
// dialog, and its "got it" closes it.
class DownloadErrorTest : WithBackend() {
    @Test
    fun aDamagedDownloadShowsTheDownloadErrorDialogUntilClosed() {
        StoreBackend.damagedFiles += "weather.apk"
        val screen = startedWithLinkTo("com.example.tv.weather")
        val activity = screen.activity
        screen.pressDownload("Weather Board")
        val title = activity.getString(R.string.storeapp_tv_install_download_error_dialog_title)
        fun dialog() = screen.dialogs().firstOrNull { title in screen.texts(it) }
        assertTrue("shown: ${screen.texts()}", screen.await { dialog() != null })
        val texts = screen.texts(dialog()!!)
        assertTrue("dialog: $texts", activity.getString(R.string.storeapp_tv_install_download_error_dialog_description) in texts)
        screen.click(screen.button(activity.getString(R.string.storeapp_tv_install_got_it), dialog()!!)!!)
        assertTrue("dialogs: ${screen.dialogs().map { screen.texts(it) }}", screen.await { dialog() == null })
    }
}
