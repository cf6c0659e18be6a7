package ru.vk.store.tv.app.presentation

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.OneTimeWorkRequest
import app.di3.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.domain.UpdateAction
import ru.vk.store.feature.rustore.update.impl.presentation.AutoUpdateWorker

// Job 22: the self-update's daily worker, built by App's worker factory, finds the backend's newer store version
// while the app is in the background on Wi-Fi and, holding INSTALL_PACKAGES, asks the update process for a silent update.
class AutoUpdateWorkerTest : WithBackend() {
    @Test
    fun aNewerStoreVersionIsHandedToTheUpdateProcess() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.INSTALL_PACKAGES)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        assertWorkSucceeds(OneTimeWorkRequest.Builder(AutoUpdateWorker::class.java).build())
        val requests = (app.getComponent() as AppComponent).autoUpdateFeature.getRepository().channel
        assertEquals(UpdateAction.RunUpdate(version = 1, updateType = UpdateType.PREINSTALL_AUTO), requests.tryReceive().getOrNull())
    }
}
