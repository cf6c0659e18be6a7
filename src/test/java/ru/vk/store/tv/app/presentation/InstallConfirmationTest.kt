package ru.vk.store.tv.app.presentation

import android.content.Intent
import android.content.pm.PackageInstaller
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// The installer answers the store's committed session that the user must confirm it; the install dialogs'
// view model records the session as its install target and MainActivity (OnCreateViewModelCollector) starts the
// system installer's confirmation for that session.
class InstallConfirmationTest : WithBackend() {
    @Test
    fun aSessionPendingUserActionOpensTheSystemConfirmation() {
        val pkg = "com.example.tv.weather"
        val (screen, id) = startedWithCommittedSession(pkg, "Weather Board")
        val confirm = "android.content.pm.action.CONFIRM_INSTALL"
        screen.answerSession(pkg, id, PackageInstaller.STATUS_PENDING_USER_ACTION,
            Intent().putExtra(Intent.EXTRA_INTENT, Intent(confirm).putExtra(PackageInstaller.EXTRA_SESSION_ID, id)))
        var started: Intent? = null
        assertTrue("started: $started; shown: ${screen.texts()}", screen.await {
            started = shadowOf(screen.activity).peekNextStartedActivity()
            started?.action == confirm && started?.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1) == id
        })
    }
}
