package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.pm.PackageInstaller
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// Job 54: the installer answers the store's committed session that the user must confirm it; the install dialogs'
// view model records the session as its install target and MainActivity (OnCreateViewModelCollector) starts the
// system installer's confirmation for that session.
class InstallConfirmationTest : WithBackend() {
    @Test
    fun aSessionPendingUserActionOpensTheSystemConfirmation() {
        val pkg = "com.example.tv.weather"
        val screen = startedWithLinkTo(pkg)
        val activity = screen.activity
        screen.pressDownload("Weather Board")
        val installer = activity.packageManager.packageInstaller
        var id: Int? = null
        assertTrue("shown: ${screen.texts()}", screen.await {
            id = installer.allSessions.firstOrNull { it.appPackageName == pkg && statusReceiver(installer, it.sessionId) != null }?.sessionId
            id != null
        })
        val confirm = "android.content.pm.action.CONFIRM_INSTALL"
        statusReceiver(installer, id!!)!!.sendIntent(activity, 0, Intent().putExtra(PackageInstaller.EXTRA_SESSION_ID, id)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, Intent(confirm).putExtra(PackageInstaller.EXTRA_SESSION_ID, id)), null, null)
        var started: Intent? = null
        assertTrue("started: $started; shown: ${screen.texts()}", screen.await {
            started = shadowOf(activity).peekNextStartedActivity()
            started?.action == confirm && started?.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1) == id
        })
    }
}
