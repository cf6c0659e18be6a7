package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.vk.store.tv.R

// The installer answers the store's committed session with a signature conflict; the install
// dialogs' interaction turns it into the install error dialog, whose "uninstall and install" asks PackageInstaller to
// uninstall the app (PackageUninstaller); the system's answer reaches the manifest's UninstallingBroadcastReceiver,
// and on its success the dialog's view model enqueues the install again (a second session). A later error's dialog
// acts on its own error: the reinstall's storage failure is only closed.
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
        val second = screen.committedSession(pkg, except = first)
        // A later error of another kind has a dialog of its own, whose OK only closes it: no second uninstall.
        screen.answerSession(pkg, second, PackageInstaller.STATUS_FAILURE_STORAGE)
        val ok = activity.getString(R.string.storeapp_tv_install_error_dialog_action_ok)
        assertTrue("shown: ${screen.texts()}", screen.await {
            screen.dialogs().firstNotNullOfOrNull { screen.button(ok, it) }?.let { screen.click(it) } == true
        })
        assertTrue("shown: ${screen.dialogs().map { screen.texts(it) }}", screen.await { screen.dialogs().isEmpty() })
        assertSame(uninstall, shadowOf(installer).getLastUninstalledStatusReceiver(pkg))
    }
}
