/*
 * Runs UpdateErrorObserver once through UpdateErrorCheckCoroutine, with an in-memory gateway and
 * fixed flows of install states and installed apps. The helper check launches the observer on a
 * throwaway Default scope, waits 300 ms and cancels. The assertions then read the gateway map and
 * the list of cleared tasks. The first test covers recording and pruning with the filters on; the
 * second shows that with the flags off nothing is recorded or dropped.
 */
package app.update.observer

import app.install.error.StateListener
import app.install.paths.InstalledApp
import app.install.paths.VersionName
import app.installer.api.InstallerApi
import app.update3.Gateway
import app.update3.UpdateCompatibility
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason
import app.install.error.InstallState
import ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import kotlin.time.Duration.Companion.days

// App's start, InitOnIoThreads5: the update-error check records the updates that failed to
// install (signature conflict, incompatible) and drops records of apps updated since, removed, or
// recorded as incompatible longer ago than the remote TTL; the install task of a recorded error is cleared.
class UpdateErrorCheckCoroutineTest {

    /**
     * Backs the Gateway with a plain map the test can read. loadState returns a copy, so saves and
     * deletes during the run do not change a map the observer is iterating.
     */
    private class MapGateway(val state: MutableMap<String, UpdateCompatibility>) : Gateway {
        override suspend fun loadState() = state.toMap()
        override suspend fun saveState(packageName: String, value: UpdateCompatibility) { state[packageName] = value }
        override suspend fun deleteState(packageName: String) { state.remove(packageName) }
    }

    /**
     * Every boolean flag reads as filtersOn whatever its key; all other settings return the
     * default passed in.
     */
    private class Flags(val filtersOn: Boolean) : InstallerApi {
        override suspend fun provideBoolean(key: String, def: Boolean, remote: Boolean) = filtersOn
        override suspend fun provideLong(key: String, def: Long, remote: Boolean) = def
        override suspend fun provideStringList(key: String, def: List<String>, remote: Boolean, separator: String) = def
        override suspend fun provideDouble(key: String, def: Double, remote: Boolean) = def
        override suspend fun provideIntList(key: String, def: List<Int>, remote: Boolean, separator: String) = def
        override suspend fun provideInt(key: String, def: Int, remote: Boolean) = def
        override suspend fun provideString(key: String, def: String, remote: Boolean) = def
    }

    /**
     * Builds an InstallError with the given error type and target version code; every other
     * argument is the same for every case.
     */
    private fun failed(type: InstallErrorType, versionCode: Long): InstallState = InstallState.InstallError(1, "app", "failed", type, versionCode, false, "id", InstallerType.SESSION)

    private fun installed(packageName: String, versionCode: Long) =
        InstalledApp(packageName, versionCode, VersionName("1"), null, false, InstalledAppStatus.Active)

    /**
     * cleared collects each package name passed to the StateListener, meaning the install tasks
     * the observer clears.
     */
    private fun check(gateway: Gateway, filtersOn: Boolean, installStates: Map<String, InstallState>, apps: List<InstalledApp>, cleared: MutableList<String> = mutableListOf()) =
        runBlocking {
            val scope = CoroutineScope(Dispatchers.Default)
            // Each Provider hands out a StateFlow holding one fixed value, so the observer sees a
            // single snapshot of install states and of installed apps keyed by package.
            val observer = UpdateErrorObserver(
                gateway,
                Provider<Flow<Map<String, InstallState>>> { MutableStateFlow(installStates) },
                StoreAppNewerRemoteConfig(Flags(filtersOn)),
                Provider<Flow<Map<String, InstalledApp>>> { MutableStateFlow(apps.associateBy { it.packageName }) },
                StateListener { cleared += it },
            )
            UpdateErrorCheckCoroutine(observer, scope)()
            // The observer runs on its own scope, and the checks only hold if it finishes its work
            // within these 300 ms before the scope is cancelled.
            delay(300)
            scope.cancel()
        }

    @Test
    fun recordsFailedUpdatesAndDropsOutdatedRecords() {
        // 31 days back is meant to be older than the remote TTL, so the incompatible record counts
        // as expired.
        val old = Clock.System.now() - 31.days
        val gateway = MapGateway(mutableMapOf(
            "updated" to UpdateCompatibility.SignatureMismatch(1, 2),
            "removed" to UpdateCompatibility.SignatureMismatch(1, 2),
            "expired" to UpdateCompatibility.Incompatible(3, 4, IncompatibleReason.ABI_MISMATCH, old),
        ))
        val cleared = mutableListOf<String>()
        // Traced: conflict failed at 5 over installed 3, giving SignatureMismatch(3, 5);
        // incompatible failed at 7 over 4, giving Incompatible(4, 7, INSTALL_INCOMPATIBLE); the
        // storage error is not recorded; updated is now at its recorded target 2 and is dropped;
        // removed is not installed and is dropped; expired is still at 3 but old, and is dropped.
        check(
            gateway, filtersOn = true,
            installStates = mapOf(
                "conflict" to failed(InstallErrorType.CONFLICT, 5),
                "incompatible" to failed(InstallErrorType.INCOMPATIBLE, 7),
                "storage" to failed(InstallErrorType.STORAGE, 9),
            ),
            apps = listOf(installed("conflict", 3), installed("incompatible", 4), installed("storage", 1),
                installed("updated", 2), installed("expired", 3)),
            cleared,
        )

        // Of the six packages involved, only the two newly recorded errors remain.
        assertEquals(setOf("conflict", "incompatible"), gateway.state.keys)
        assertEquals(UpdateCompatibility.SignatureMismatch(3, 5), gateway.state["conflict"])
        val incompatible = gateway.state["incompatible"] as UpdateCompatibility.Incompatible
        assertEquals(listOf(4L, 7L), listOf(incompatible.installedVersionCode, incompatible.targetVersionCode))
        assertEquals(IncompatibleReason.INSTALL_INCOMPATIBLE, incompatible.reason)
        // Only recorded errors get their install task cleared, so storage's stays. The set
        // comparison leaves the clearing order open.
        assertEquals(setOf("conflict", "incompatible"), cleared.toSet())
    }

    @Test
    fun withBothFiltersOffNothingIsObserved() {
        val recorded = UpdateCompatibility.SignatureMismatch(1, 2)
        // A record for an app that is not installed, which would be dropped if pruning ran.
        val gateway = MapGateway(mutableMapOf("removed" to recorded))
        check(gateway, filtersOn = false, mapOf("conflict" to failed(InstallErrorType.CONFLICT, 5)), emptyList())
        assertEquals(mapOf("removed" to recorded), gateway.state)
        // The conflict failure was not recorded either.
        assertTrue(gateway.state["conflict"] == null)
    }
}
