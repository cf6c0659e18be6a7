package ru.vk.store.tv.app.presentation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.config5.Omicron
import hashing.AppIdHasher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.pelraro.omicron.DefaultWorkManagerExecutor.PeriodicWorker
import ru.pelraro.omicron.util.network.NetworkSnapshot
import ru.pelraro.omicron.util.network.state.NetworkCallbackStateProvider

// The remote-config engine (Omicron) that App starts enqueues its periodic sync (every 240 minutes, on a
// connected network); its worker, built by App's worker factory, syncs the engine's config (fetched from the config
// server, the stand-in, by the start; the sync asks again once it is 240 minutes old) and succeeds, and the server's
// values are readable through the engine. The periodic work comes due 48 minutes of wall-clock time after the start,
// and WorkManager reads the JVM's clock (Robolectric moves only the looper's), so the test runs the same worker for
// the same app id at once, as the periodic work would run it.
class OmicronPeriodicWorkerTest : WithBackend() {
    @Test
    fun theStartEnqueuesThePeriodicSyncAndItsWorkerSyncsTheConfig() {
        val app = RuntimeEnvironment.getApplication() as App
        val work = WorkManager.getInstance(app)
        var periodic: WorkInfo? = null
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            periodic = work.getWorkInfosForUniqueWork(AppIdHasher.hash("rustore_android")).get().firstOrNull()
            if (periodic != null) break
            Thread.sleep(100)
        }
        assertEquals(periodic.toString(), 240L * 60_000, periodic?.periodicityInfo?.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, periodic!!.constraints.requiredNetworkType)
        // The device's network reaches the internet. Robolectric grants no permission the manifest asks for, so the
        // engine's network tracker (started before App by NetworkStateListenerProvider) could not read it: the test
        // gives it the state its network callback would; offline, the worker retries.
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        NetworkCallbackStateProvider.networkStateFlow.value = NetworkSnapshot(app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork, internet)
        assertWorkSucceeds(OneTimeWorkRequest.Builder(PeriodicWorker::class.java).setInputData(workDataOf("app_id" to "rustore_android")).build())
        val config = Omicron.getOrCreate("rustore_android").logic.statusFlow.value
        assertEquals(config.toString(), true, config.getBoolean("featureRuStoreSelfUpdateV3Enabled"))
    }
}
