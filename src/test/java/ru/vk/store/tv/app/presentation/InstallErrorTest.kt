package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.vk.store.tv.R

// The installer answers the store's committed session with a signature conflict; the install
// dialogs' interaction turns it into the install error dialog, whose "uninstall and install" asks PackageInstaller to
// uninstall the app (PackageUninstaller); the system's answer reaches the manifest's UninstallingBroadcastReceiver,
// and on its success the dialog's view model enqueues the install again (a second session).
class InstallErrorTest : WithBackend() {
    @Test
    fun aConflictingInstallIsReinstalledThroughTheErrorDialog() {
        val pkg = "com.example.tv.weather"
        val (screen, first) = startedWithCommittedSession(pkg, "Weather Board")
        val activity = screen.activity
        val installer = activity.packageManager.packageInstaller
        // PackageInstallerService's answer: another app of this name, signed with another key, is installed.
        screen.answerSession(pkg, first, PackageInstaller.STATUS_FAILURE_CONFLICT)
        val agree = activity.getString(R.string.storeapp_tv_install_error_dialog_conflict_agree)
        assertTrue("shown: ${screen.texts()}", screen.await {
            screen.dialogs().firstNotNullOfOrNull { screen.button(agree, it) }?.let { screen.click(it) } == true
        })
        var uninstall: IntentSender? = null
        assertTrue("shown: ${screen.texts()}", screen.await { uninstall = shadowOf(installer).getLastUninstalledStatusReceiver(pkg); uninstall != null })
        uninstall!!.sendIntent(activity, 0, Intent().putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null)
        screen.committedSession(pkg, except = first)
    }
}
