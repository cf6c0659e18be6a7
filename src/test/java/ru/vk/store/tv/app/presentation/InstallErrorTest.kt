package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ru.vk.store.tv.R

// Jobs 52, 59 and 12: the installer answers the store's committed session with a signature conflict; the install
// dialogs' interaction turns it into the install error dialog, whose "uninstall and install" asks PackageInstaller to
// uninstall the app (PackageUninstaller); the system's answer reaches the manifest's UninstallingBroadcastReceiver,
// and on its success the dialog's view model enqueues the install again (a second session).
class InstallErrorTest : WithBackend() {
    @Test
    fun aConflictingInstallIsReinstalledThroughTheErrorDialog() {
        val pkg = "com.example.tv.weather"
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started.get()
        val screen = MainScreen(activity)
        screen.await { "Home Cinema" in screen.texts() }
        started.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        val installer = activity.packageManager.packageInstaller
        fun receiver(id: Int) = ReflectionHelpers.getField<IntentSender?>(Shadow.extract(installer.openSession(id)), "statusReceiver")
        var clicked = false
        var first: Int? = null
        assertTrue("shown: ${screen.texts()}", screen.await {
            val button = screen.tagged("TV_APP_DETAILS_DOWNLOAD_BUTTON")
            if (!clicked && button != null && "Weather Board" in screen.texts()) clicked = screen.click(button)
            first = installer.allSessions.firstOrNull { it.appPackageName == pkg && receiver(it.sessionId) != null }?.sessionId
            first != null
        })
        // PackageInstallerService's answer: another app of this name, signed with another key, is installed.
        receiver(first!!)!!.sendIntent(activity, 0, Intent().putExtra(PackageInstaller.EXTRA_SESSION_ID, first)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_CONFLICT), null, null)
        // The dialog is a window of its own (Compose's Dialog): its semantics are read from its root.
        val agree = activity.getString(R.string.storeapp_tv_install_error_dialog_conflict_agree)
        assertTrue("shown: ${screen.texts()}", screen.await {
            val button = ShadowDialog.getShownDialogs().mapNotNull { composeRoot(it.window!!.decorView) }.firstNotNullOfOrNull { root ->
                root.measureAndLayoutForTest()
                screen.nodes(root.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { SemanticsActions.OnClick in it.config && agree in screen.texts(it) }
            }
            button != null && screen.click(button)
        })
        var uninstall: IntentSender? = null
        assertTrue("shown: ${screen.texts()}", screen.await { uninstall = shadowOf(installer).getLastUninstalledStatusReceiver(pkg); uninstall != null })
        uninstall!!.sendIntent(activity, 0, Intent().putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null)
        assertTrue("sessions: ${installer.allSessions.map { it.sessionId }}", screen.await {
            installer.allSessions.any { it.appPackageName == pkg && it.sessionId != first && receiver(it.sessionId) != null }
        })
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
