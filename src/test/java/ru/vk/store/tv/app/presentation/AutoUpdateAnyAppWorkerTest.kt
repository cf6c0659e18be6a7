package ru.vk.store.tv.app.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import app.di3.AppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.vk.store.feature.installedapp.update.tv.impl.presentation.AutoUpdateAnyAppWorker

// The installed apps' auto-update worker, built by App's worker factory, asks the store for newer versions
// of the installed apps and queues the install of the one the store has a newer version of.
class AutoUpdateAnyAppWorkerTest : WithBackend() {
    @Test
    fun anInstalledAppWithANewerVersionInTheStoreIsQueuedForItsUpdate() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.INSTALL_PACKAGES)
        // Home Cinema 1.0 (version 5) is installed; the store has version 12.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.tv.cinema"; longVersionCode = 5; versionName = "1.0"; firstInstallTime = 1
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.tv.cinema"; enabled = true }
        })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.tv.cinema")))
        // No install task yet: the install states start empty (the start emits none).
        val installStates = (app.getComponent() as AppComponent).storeAppImpl.lazyInstallStateSource.value.channel
        installStates.tryEmit(emptyMap())
        assertWorkSucceeds(OneTimeWorkRequest.Builder(AutoUpdateAnyAppWorker::class.java).build())
        // The install pipeline takes the queued request and gives the app an install state.
        val installs = (app.getComponent() as AppComponent).storeAppImpl.installTracking
        var states: Map<String, Any>? = null
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            states = runBlocking { withTimeoutOrNull(100) { installs.get().first() } }
            if (states?.containsKey("com.example.tv.cinema") == true) break
            Thread.sleep(100)
        }
        assertTrue(states.toString(), states?.containsKey("com.example.tv.cinema") == true)
    }
}
