/*
 * Checks InstallDialogCoordinator.reduceDialogState, which takes a dialog action and the current
 * InstallInteractionState and returns the next state. Side effects go out as install requests to
 * one shared InstallRequestQueue. A store-app sync adds a Pending dialog for each waiting install
 * and removes dialogs whose waiting state is gone. Approving hides the dialog and queues the
 * user's reaction. Install errors get at most one event per package, queue a clearing or a save
 * request by error type, and are recorded so a repeated sync adds no event. A sync of store apps
 * leaves the store's own update dialog in place.
 */
package app.installdialog

import app.install.data.InstallRequestQueue
import app.install.error.ApkSource
import app.install.error.InstallState
import app.install.store.InstallStore
import app.install2.DownloadStateHolder
import app.install2.InstallInteractionState
import app.installer.api.FakeInstallerApi
import install.dialog.DialogAction
import install.dialog.DialogStatus
import install.dialog.InstallEvent
import k30.GetInstallSuccessActionUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.ReportInstallErrorUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.SaveDownloadedApkInteractor
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import update.UpdateState

// Install confirmation host: the install dialogs' reducer turns waiting install states into
// dialogs, sends the user's reaction to the install queue, and turns install errors into events,
// clearing the task or keeping its files by error type.
class InstallDialogCoordinatorTest {

    /**
     * Every request holder and use case given to the coordinator writes into this one queue, so
     * sent() sees all side effects in order.
     */
    private val queue = InstallRequestQueue()

    /**
     * Reads throw; the tests expect them never to be reached. Only the event-recording and remove
     * calls do nothing quietly.
     */
    private object NoStore : InstallStore {
        override fun observeInstalls(packageNames: List<String>): Flow<Map<String, StoreApp>> = error("not read")
        override suspend fun getInstallState(packageName: String): StoreApp = error("not read")
        override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = Unit
        override suspend fun isInstalledCheck(packageName: String): StoreApp = error("not read")
        override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean) = emptyList<StoreApp>()
    }

    /**
     * The store's package name is "store", unlike any package key used below.
     */
    private object Store : RuStoreInfoProvider {
        override fun getPackageName() = "store"
        override fun getAppName() = "Store"
        override fun getVersionCode() = 1L
    }

    /**
     * One remote config instance feeds both the coordinator and the success-action use case; one
     * DownloadStateHolder feeds both the shown-error holder and the coordinator.
     */
    private val coordinator = run {
        val remoteConfig = InstallDialogsRemoteConfig(FakeInstallerApi())
        val shown = DownloadStateHolder()
        InstallDialogCoordinator(
            InstallDialogsDefaults(), RuStoreInfoHolder(Store), { }, InstallRequestHolder(queue),
            object : update.InstallErrorListener { override fun onError(packageName: String?, errorType: InstallErrorType) = Unit },
            ReportInstallErrorUseCase(queue), InstallRequestHolder(queue), InstallRequestHolder(queue), { },
            remoteConfig, NoStore, SaveDownloadedApkInteractor(queue), PerformClearingUseCase(queue),
            ShownErrorDialogHolder(shown), shown, { }, Store, GetInstallSuccessActionUseCaseImpl(remoteConfig),
        )
    }

    /**
     * Drains the queue without suspending, returning only what is already there.
     */
    private fun sent(): List<InstallRequest> = generateSequence { queue.requests.tryReceive().getOrNull() }.toList()

    @Test
    fun waitingConfirmationShowsADialogAndTheApprovalReachesTheInstallQueue() = runBlocking {
        // The waiting state's dialog id is "dialog-1", and the 7 is the value expected in the
        // queued reaction.
        val waiting = InstallState.WaitConfirmation("confirm", 7, "tx", 2L, true, "dialog-1", ApkSource.High)
        // A sync from store-app states, keyed by package "app", creates the dialog as Pending.
        var state = coordinator.reduceDialogState(
            DialogAction.SyncFromStoreAppInstallState(mapOf("app" to waiting)), InstallInteractionState(),
        )
        assertEquals(DialogStatus.Pending, state.dialogs.getValue("dialog-1").status)

        // The dialog is marked as shown before the approval, as a screen would do.
        state = coordinator.reduceDialogState(DialogAction.MarkAsShown("dialog-1"), state)
        state = coordinator.reduceDialogState(DialogAction.Approve("dialog-1"), state)
        assertEquals(DialogStatus.Hidden, state.dialogs.getValue("dialog-1").status)
        // Approval queues exactly one request: the reaction for package "app" with 7.
        assertEquals(listOf(InstallRequest.RecognizeUserReaction("app", 7)), sent())

        // Once the waiting state is gone, the hidden dialog goes with it.
        state = coordinator.reduceDialogState(DialogAction.SyncFromStoreAppInstallState(emptyMap()), state)
        assertTrue(state.dialogs.isEmpty())
    }

    @Test
    fun aStoreAppSyncKeepsTheStoresOwnUpdateDialog() = runBlocking {
        // The store's own update waiting for confirmation creates dialog "store-dialog".
        var state = coordinator.reduceDialogState(
            DialogAction.SyncFromRuStoreInstallState(UpdateState.WaitConfirmation(3, "confirm", "", "store-dialog")), InstallInteractionState(),
        )
        // A store-app sync with no states removes store-app dialogs that have no waiting state,
        // but must leave this one.
        state = coordinator.reduceDialogState(DialogAction.SyncFromStoreAppInstallState(emptyMap()), state)
        // With the safe call, a missing dialog fails the check as null instead of throwing.
        assertEquals(DialogStatus.Pending, state.dialogs["store-dialog"]?.status)
    }

    @Test
    fun installErrorsBecomeOneEventEachAndClearTheTaskOrKeepTheFiles() = runBlocking {
        // Install errors that differ only by error type.
        fun failed(type: InstallErrorType) =
            InstallState.InstallError(1, "App", "failed", type, 2, true, "tx", InstallerType.SESSION)
        val states = mapOf("conflict" to failed(InstallErrorType.CONFLICT), "storage" to failed(InstallErrorType.STORAGE),
            "aborted" to failed(InstallErrorType.ABORTED))

        // CONFLICT and STORAGE each give one InstallError event in map order; ABORTED gives none.
        var state = coordinator.reduceDialogState(DialogAction.SyncFromStoreAppInstallState(states), InstallInteractionState())
        assertEquals(
            listOf("conflict", "storage"),
            state.pendingNotifications.map { (it as InstallEvent.InstallError).packageName },
        )
        // CONFLICT clears the task, with false passed along; STORAGE and ABORTED keep the
        // downloaded APK instead.
        assertEquals(
            listOf(
                InstallRequest.PerformClearing("conflict", false),
                InstallRequest.SaveDownloadedApk("storage"),
                InstallRequest.SaveDownloadedApk("aborted"),
            ),
            sent(),
        )

        // The same errors on the next sync are already notified: no second event.
        state = coordinator.reduceDialogState(DialogAction.ConsumeNotification, state)
        // ConsumeNotification removes one of the two events, and the sync with the same errors
        // adds none.
        state = coordinator.reduceDialogState(DialogAction.SyncFromStoreAppInstallState(states), state)
        assertEquals(1, state.pendingNotifications.size)
        // ABORTED is recorded as notified too, although it produced no event.
        assertEquals(setOf("conflict", "storage", "aborted"), state.notifiedPackages.errors)
    }
}
