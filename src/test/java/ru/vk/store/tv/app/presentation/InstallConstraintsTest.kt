package ru.vk.store.tv.app.presentation

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import app.di3.AppComponent
import app.installer.model.ConstraintsCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.vk.store.lib.installer.constraints.InstallConstraintsResultReceiver

// The program's InstallConstraintsProvider asks PackageInstaller to wait for the install constraints with a
// PendingIntent to InstallConstraintsResultReceiver (in the manifest); the system's answer to it reaches the state
// buffer the provider holds (which the install flow observes while the remote flag is on).
class InstallConstraintsTest : WithBackend() {
    @Test
    fun theSystemsAnswerReachesTheProvidersBuffer() {
        val app = RuntimeEnvironment.getApplication() as App
        val provider = (app.getComponent() as AppComponent).storeAppImpl.mobileServices
        val heard = CoroutineScope(Dispatchers.Unconfined).async { provider.installConstraintsStatusRepository.stateEvents.first() }
        provider.waitForInstallConstraints(60_000, "com.example.tv.weather")
        // The PendingIntent the provider handed the installer, answered as PackageInstallerService does.
        val callback = PendingIntent.getBroadcast(app, 0, Intent(app, InstallConstraintsResultReceiver::class.java),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE)!!
        callback.send(app, 0, Intent().putExtra(Intent.EXTRA_PACKAGES, arrayOf("com.example.tv.weather"))
            .putExtra(PackageInstaller.EXTRA_INSTALL_CONSTRAINTS_RESULT, PackageInstaller.InstallConstraintsResult(true)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConstraintsCheckResult.ConstraintsSatisfied("com.example.tv.weather"), runBlocking { withTimeout(5_000) { heard.await() } })
    }
}
