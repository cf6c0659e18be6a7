/*
 * Drives PeriodicAutoUpdateScheduler.schedulePeriodicWork against a real WorkManager that runs its
 * tasks inline. The shadowed install permission is toggled between two calls. The first call must
 * leave exactly one enqueued daily work under the unique name PeriodicAutoUpdate. The second, with
 * the permission withdrawn, must cancel that same work, found again by its id.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

import analytics2.AppDependencies
import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.allowance.InstallAllowanceTypesProviderImpl
import app.install.allowance.RemoteConfig
import app.installer.api.FakeInstallerApi
import app.rustore.update3.SilentUpdateTypeResolver
import app.session2.NonceRepository
import app.worker.LegacyWorkCleaner
import app.worker.WorkManagerConfig
import app.worker.WorkManagerProviderImpl
import coroutines.CoroutineDispatchers
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import rustoreupdate.ProcessSaveDownloadedApkUseCase

// The silent self-update is scheduled as one daily unique work while a silent install path
// exists, and the scheduled work is cancelled once none does.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodicAutoUpdateSchedulerTest {

    @Test
    fun dailyWorkIsScheduledWhileASilentInstallPathExistsAndCancelledWithout() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) {
            // The direct executor runs WorkManager's tasks on the calling thread, so the state is
            // settled before it is read. The isInitialized check is there because WorkManager
            // refuses a second initialize in the same process.
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        }
        val deviceInfo = DeviceInfoProvider(app, LauncherIdentifier(app))
        val remoteConfig = RuStoreUpdateRemoteConfig(FakeInstallerApi())
        val allowances = InstallAllowanceTypesProviderImpl(
            app, app.packageManager, object : RemoteConfig {
                override suspend fun isSamsungIasEnabled() = false
            }, deviceInfo, NonceRepository(app.packageManager),
        )
        // WorkManagerProviderImpl hands out the WorkManager through applyTo, and the test also
        // uses it to query work state.
        val workManager = WorkManagerProviderImpl(app, CoroutineDispatchers(io = Dispatchers.IO), LegacyWorkCleaner(AppDependencies()))
        val scheduler = PeriodicAutoUpdateScheduler(
            workManager, SilentUpdateTypeResolver(allowances, remoteConfig, deviceInfo), remoteConfig,
            WorkManagerConfig(), ProcessSaveDownloadedApkUseCase(),
        )

        // With package installs allowed, a silent install path exists and the scheduler should
        // enqueue the work.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        scheduler.schedulePeriodicWork()
        // single() also asserts that exactly one work exists under the unique name.
        val scheduled = workManager.applyTo().getWorkInfosForUniqueWork("PeriodicAutoUpdate").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // The repeat interval must be exactly one day in milliseconds.
        assertEquals(TimeUnit.DAYS.toMillis(1), scheduled.periodicityInfo!!.repeatIntervalMillis)
        // The initial delay lies between zero and one day inclusive, so the first run falls within
        // the next day.
        assertTrue(scheduled.initialDelayMillis in 0..TimeUnit.DAYS.toMillis(1))

        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        // The same call with the allowance withdrawn must cancel rather than enqueue. The lookup
        // by the first work's id shows that this very work was cancelled.
        scheduler.schedulePeriodicWork()
        assertEquals(
            WorkInfo.State.CANCELLED,
            workManager.applyTo().getWorkInfoById(scheduled.id).get()!!.state,
        )
    }
}
