/*
 * Checks that InstallStatusObserver relays installer events into InstallRequestQueue as install
 * requests, in emit order, and drops events for the store's own package. The fake controller
 * exposes a buffered shared flow as its event stream, and the store-info fake names the store's
 * package. The observer is started on an Unconfined scope of its own before any event is emitted.
 * The test then reads three requests for four events and cancels the scope. A shared flow without
 * replay drops events that have no collector, so the start must come first.
 */
package app.install.flow

import app.install.data.InstallRequestQueue
import app.installer.InstallProgressEvent
import app.installer.InstallerController
import app.installer.model.InstallJob
import app.installer.model.InstallRequest2
import app.installer.model.InstallResult
import app.installer.model.InstallSessionState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

// Install pipeline, status tracking: what the installers report becomes install requests
// in the queue, in order; reports about the store's own package are dropped.
class InstallStatusObserverTest {

    /**
     * The extra buffer lets emit hand off events without suspending on a slow collector; with no
     * replay, only a collector already subscribed receives them.
     */
    private val events = MutableSharedFlow<InstallProgressEvent>(extraBufferCapacity = 16)

    /**
     * Only events is used; the other members do nothing.
     */
    private val installer = object : InstallerController {
        override val events get() = this@InstallStatusObserverTest.events
        override suspend fun enqueue(request: InstallRequest2) = Unit
        override suspend fun cancelJob(jobId: String) = Unit
        override suspend fun getAllJobs(): List<InstallJob> = emptyList()
    }

    /**
     * The package whose installer events must not reach the queue.
     */
    private val storeInfo = object : RuStoreInfoProvider {
        override fun getPackageName() = "ru.vk.store.tv"
        override fun getAppName() = "Store"
        override fun getVersionCode() = 1L
    }

    @Test
    fun installerReportsBecomeRequestsExceptForTheStoreItself() = runBlocking {
        val queue = InstallRequestQueue()
        // A separate scope, not a child of runBlocking, so the endless collection does not keep
        // the test waiting; Unconfined lets a collector launched in it start at once in the
        // calling thread.
        val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined)
        InstallStatusObserver(installer, queue, storeInfo).observeInstallStatus(scope)

        events.emit(InstallSessionState.Started(sessionId = 7, packageName = "com.example.maps"))
        // A success for the store's own package; no request is expected for it.
        events.emit(InstallSessionState.SessionSuccess(sessionId = 8, packageName = "ru.vk.store.tv"))
        events.emit(
            InstallSessionState.SessionError(
                sessionId = 7,
                type = InstallErrorType.UNKNOWN,
                message = "Install failed",
                packageName = "com.example.maps",
            ),
        )
        // A result event rather than a session state; it becomes ProcessSuccess with the SAMSUNG
        // installer type.
        events.emit(InstallResult.InstallSuccess(packageName = "com.example.notes"))

        // Three requests for four events; the timeout turns a missing request into a failure
        // rather than a hang.
        val received = withTimeout(5_000) { List(3) { queue.requests.receive() } }
        // Stops the collection started by observeInstallStatus.
        scope.cancel()

        assertEquals(InstallRequest.ProcessPackageInstallerStart(packageName = "com.example.maps", sessionId = 7), received[0])
        // A session error keeps its session id, message and error type and is marked as coming
        // from the SESSION installer.
        assertEquals(
            InstallRequest.ProcessInstallError(
                packageName = "com.example.maps",
                sessionId = 7,
                errorMessage = "Install failed",
                installErrorType = InstallErrorType.UNKNOWN,
                installerType = InstallerType.SESSION,
            ),
            received[1],
        )
        assertEquals(InstallRequest.ProcessSuccess(packageName = "com.example.notes", installerType = InstallerType.SAMSUNG), received[2])
        // Nothing else is queued, so the store's event was dropped, not just delayed.
        assertTrue(queue.requests.isEmpty)
    }
}
