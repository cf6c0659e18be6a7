/*
 * Initializes WorkManager with an inline executor and enqueues one request under a legacy worker
 * tag and one under a current tag. It then asks WorkManagerProviderImpl for the instance. The
 * first applyTo must cancel the legacy-tagged work and leave the other request enqueued. A second
 * call must return the same instance and leave legacy-tagged work enqueued after the first clean
 * untouched.
 */
package app.worker

import analytics2.AppDependencies
import android.app.Application
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import coroutines.CoroutineDispatchers
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.update.impl.data.ApplyPatchWorker

// The first time the WorkManager is handed out, work left by earlier builds' workers is
// cancelled; other work stays, and later calls hand out the same instance without cleaning again.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkManagerProviderImplTest {

    @Test
    fun legacyWorkIsCancelledOnceBeforeTheWorkManagerIsHandedOut() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager can be initialized only once per process, so the test skips this when
        // another test already did it.
        if (!WorkManager.isInitialized()) {
            // The executor runs each task on the calling thread, so enqueue and cancel complete
            // without a background thread.
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        }
        // Each request uses the same worker class, so only its tag tells the cleaner apart. The
        // one-day delay keeps requests ENQUEUED instead of running, so a changed state can only
        // come from cancellation.
        fun request(tag: String) = OneTimeWorkRequest.Builder(ApplyPatchWorker::class.java)
            .addTag(tag).setInitialDelay(1, TimeUnit.DAYS).build()
        val legacy = request("ru.vk.store.feature.appsupdates.data.CheckAppsUpdatesWorker")
        val current = request("PeriodicAnyAppAutoUpdate")
        // Waiting on the result makes sure both requests are stored before the provider looks for
        // them.
        WorkManager.getInstance(app).enqueue(listOf(legacy, current)).result.get()

        val provider = WorkManagerProviderImpl(
            app, CoroutineDispatchers(io = Dispatchers.IO), LegacyWorkCleaner(AppDependencies()),
        )
        val workManager = runBlocking { provider.applyTo() }

        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(legacy.id).get()!!.state)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(current.id).get()!!.state)

        // A tag in the same legacy form, enqueued after the first clean. If it is still ENQUEUED,
        // the second call did not clean again.
        val later = request("ru.vk.store.feature.otherapps.data.ClearOutdatedApksWorker")
        workManager.enqueue(later).result.get()
        assertSame(workManager, runBlocking { provider.applyTo() })
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(later.id).get()!!.state)
    }
}
