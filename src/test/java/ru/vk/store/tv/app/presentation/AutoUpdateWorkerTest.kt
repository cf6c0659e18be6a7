package ru.vk.store.tv.app.presentation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di3.AppComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPackageManager
import org.robolectric.util.ReflectionHelpers
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.presentation.AutoUpdateWorker

// App's start, on a device that lets the store install apps (so the silent update on Android 12 and later
// applies), schedules the self-update's daily worker; the worker, built by App's worker factory, run while the app is in
// the background on Wi-Fi, finds the backend's newer store version and the update process starts that silent update.
class AutoUpdateWorkerTest : WithBackend() {
    companion object {
        // Set before App starts (Robolectric's package manager keeps it for the class's first test).
        @JvmStatic @BeforeClass
        fun deviceLetsTheStoreInstallApps() = ReflectionHelpers.setStaticField(ShadowPackageManager::class.java, "canRequestPackageInstalls", true)
    }

    @Test
    fun theStartSchedulesTheDailyWorkerWhichStartsASilentUpdate() {
        val app = RuntimeEnvironment.getApplication() as App
        val daily = awaitValue(10) { WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicAutoUpdate").get().firstOrNull() }
        assertEquals(daily.toString(), TimeUnit.DAYS.toMillis(1), daily?.periodicityInfo?.repeatIntervalMillis)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        assertWorkSucceeds(OneTimeWorkRequest.Builder(AutoUpdateWorker::class.java).build())
        val tasks = (app.getComponent() as AppComponent).autoUpdateFeature.taskRepositoryLazy.value
        val task = awaitValue(10) { runBlocking { tasks.getRuStoreTask().first() } }
        assertEquals(task.toString(), 2L to UpdateType.ANDROID_12_AUTO, task?.targetVersion to task?.analyticsData?.updateType)
    }
}
