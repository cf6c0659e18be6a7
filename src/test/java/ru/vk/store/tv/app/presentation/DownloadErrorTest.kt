package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.vk.store.tv.R
import storebackend.StoreBackend

// Job 51: the backend serves the APK with bytes that don't match the hash its download info gives; the store's
// checksum check fails the download (CHECKSUM_MISMATCH), the install dialogs' interaction opens the download error
// dialog, and its "got it" closes it.
class DownloadErrorTest : WithBackend() {
    @Test
    fun aDamagedDownloadShowsTheDownloadErrorDialogUntilClosed() {
        StoreBackend.damagedFiles += "weather.apk"
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started.get()
        val screen = MainScreen(activity)
        screen.await { "Home Cinema" in screen.texts() }
        started.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tv.weather")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val title = activity.getString(R.string.storeapp_tv_install_download_error_dialog_title)
        val gotIt = activity.getString(R.string.storeapp_tv_install_got_it)
        // The dialog is a window of its own (Compose's Dialog): its semantics are read from its root.
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { composeRoot(it.window!!.decorView) }
            .onEach { it.measureAndLayoutForTest() }.map { it to screen.texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        var clicked = false
        assertTrue("shown: ${screen.texts()}", screen.await {
            val button = screen.tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")
            if (!clicked && button != null && "Weather Board" in screen.texts()) clicked = screen.click(button)
            dialogTexts().any { (_, texts) -> title in texts }
        })
        val (root, texts) = dialogTexts().first { (_, texts) -> title in texts }
        assertTrue("dialog: $texts", activity.getString(R.string.storeapp_tv_install_download_error_dialog_description) in texts)
        screen.click(screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode).last { SemanticsActions.OnClick in it.config && gotIt in screen.texts(it) })
        assertTrue("dialogs: ${dialogTexts().map { it.second }}", screen.await { dialogTexts().none { (_, texts) -> title in texts } })
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
