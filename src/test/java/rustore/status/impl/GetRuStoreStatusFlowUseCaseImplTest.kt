/*
 * Checks how GetRuStoreStatusFlowUseCaseImpl turns the latest update state and the installed
 * version of its own package into a status. Each check emits one UpdateState into a replaying
 * shared flow and sets the installed apps in a state flow. It then reads the first status that
 * observeById yields for an offered version code. All dispatchers are Unconfined, so the use
 * case's work runs on the thread that collects it inside runBlocking.
 */
package rustore.status.impl

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.lib.installer.model.InstallErrorType
import rustore.status.model.RuStoreUpdateStatus
import update.StateProvider
import update.UpdateState

// The status that gates the forced update and the update screens. A running task decides it;
// with none, the store's installed version against the offered one does.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetRuStoreStatusFlowUseCaseImplTest {

    /**
     * replay = 1 keeps the last emitted state, so observeById still receives it when it subscribes
     * after statusFor's emit. Without replay, emit would find no subscriber and the state would be
     * dropped.
     */
    private val states = MutableSharedFlow<UpdateState>(replay = 1)
    /**
     * Starts empty, so the package counts as not installed until a test assigns installedStore.
     */
    private val installed = MutableStateFlow<List<InstalledApp>>(emptyList())

    private val useCase = GetRuStoreStatusFlowUseCaseImpl(
        object : InstalledAppsSource {
            override fun get() = installed
            override suspend fun getInstalledApp(packageName: String) = installed.value.find { it.packageName == packageName }
            override suspend fun getInstalledApps() = installed.value.associateBy { it.packageName }
        },
        object : StateProvider {
            override val stateFlow = states
        },
        CoroutineDispatchers(io = Dispatchers.Unconfined, default = Dispatchers.Unconfined, main = Dispatchers.Unconfined),
        object : RuStoreInfoProvider {
            // The package that the use case looks for among the installed apps; it matches the
            // second entry of installedStore.
            override fun getPackageName() = "ru.vk.store.tv"
            override fun getAppName() = "Store"
            override fun getVersionCode() = 0L
        },
    )

    /**
     * Emits first, then subscribes, so observeById sees the replayed state; first() stops
     * collecting after the first status.
     */
    private fun statusFor(state: UpdateState, offered: Long): RuStoreUpdateStatus = runBlocking {
        states.emit(state)
        useCase.observeById(offered).first()
    }

    /**
     * other.app has a higher version code (999) than the matching package, so a status taken from
     * the wrong entry would differ.
     */
    private fun installedStore(versionCode: Long) = listOf(
        InstalledApp("other.app", 999, VersionName("9"), null, false, InstalledAppStatus.Active),
        InstalledApp("ru.vk.store.tv", versionCode, VersionName("1"), null, false, InstalledAppStatus.Active),
    )

    @Test
    fun runningTasksDecideFirstThenTheInstalledVersionAgainstTheOfferedOne() {
        // Nothing installed and no running task gives NoUpdate, even though 200 is offered.
        assertEquals(RuStoreUpdateStatus.NoUpdate, statusFor(UpdateState.Idle, offered = 200))

        installed.value = installedStore(150)
        // 150 installed against 200 offered with an Idle task gives UpdateAvailable. A Success
        // with 150 offered, equal to the installed code, gives NoUpdate.
        assertEquals(RuStoreUpdateStatus.UpdateAvailable, statusFor(UpdateState.Idle, offered = 200))
        assertEquals(RuStoreUpdateStatus.NoUpdate, statusFor(UpdateState.Success, offered = 150))

        // size 200 and loaded 50 become Downloading(50, 200, 0.25f), since 50 / 200 = 0.25.
        assertEquals(RuStoreUpdateStatus.Downloading(50, 200, 0.25f), statusFor(UpdateState.Downloading(size = 200, loaded = 50), 200))
        assertEquals(RuStoreUpdateStatus.Downloaded, statusFor(UpdateState.DownloadCompleted, 200))
        // A download error maps to Idle rather than to an error status.
        assertEquals(
            RuStoreUpdateStatus.Idle,
            statusFor(UpdateState.DownloadError(ErrorType.NETWORK, UpdateType.FORCE_MANUAL, "id", null), 200),
        )
        // An install error maps to Installing.
        assertEquals(
            RuStoreUpdateStatus.Installing,
            statusFor(UpdateState.InstallError(InstallErrorType.UNKNOWN, UpdateType.FORCE_MANUAL, "id", null), 200),
        )
    }
}
