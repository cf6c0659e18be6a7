/*
 * Reduces dialog actions into a new InstallInteractionState made of three parts: install dialogs
 * keyed by request id, a FIFO queue of pending InstallEvent notifications, and NotifiedPackages
 * sets used to avoid repeating notifications. The two sync actions rebuild dialogs from waiting
 * install or update states, prune or flag dialogs that have lost their backing state, and derive
 * notifications; buildNotificationResult drives handleInstallState, which calls
 * resolveDownloadError or createSuccessNotification. User actions move a dialog from Pending to
 * Shown or Hidden and forward the reaction to request queues, error reporters or callbacks.
 * Because these side effects run during reduction, reducing the same action twice repeats them.
 */
package app.installdialog

import app.logging.AppLogger
import app.install.error.InstallState
import app.install.store.InstallStore
import app.install2.DownloadStateHolder
import app.install2.InstallInteractionState
import k30.GetInstallSuccessActionUseCaseImpl
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.storeapp.AppCost
import app.time.ClockHolder
import install.dialog.DialogAction
import install.dialog.DialogStatus
import install.dialog.InstallDialog
import install.dialog.InstallEvent
import install.dialog.InstallPromptState
import install.dialog.NotifiedPackages
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import ru.vk.store.feature.install.dialogs.api.InstallDialogsRemoteConfig
import ru.vk.store.feature.install.dialogs.api.domain.InstallSuccessAction
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequestHolder
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.ReportInstallErrorUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.SaveDownloadedApkInteractor
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import update.InstallErrorListener
import update.NameCallback
import update.UpdateCleanListener
import update.UpdateState
import update.VersionCallback

/**
 * Holds only injected collaborators and no mutable state of its own; all dialog and notification
 * state enters through the state argument of reduceDialogState and leaves through its result.
 */
internal class InstallDialogCoordinator(
    private val installDialogFactory: InstallDialogsDefaults,
    private val ruStoreInstallDialogFactory: RuStoreInfoHolder,
    private val userReactionHandler: VersionCallback,
    private val reactionEventSender: InstallRequestHolder,
    private val installErrorHandler: InstallErrorListener,
    private val installErrorNotifier: ReportInstallErrorUseCase,
    private val installSuccessSender: InstallRequestHolder,
    private val installErrorSender: InstallRequestHolder,
    private val confirmationDialogHandler: NameCallback,
    private val remoteConfig: InstallDialogsRemoteConfig,
    private val storeAppRepository: InstallStore,
    private val packageInstallerPort: SaveDownloadedApkInteractor,
    private val installTracker: PerformClearingUseCase,
    private val downloadErrorDialogIsReadyToShowUseCase: ShownErrorDialogHolder,
    private val shownErrorDialogRepository: DownloadStateHolder,
    private val updateInstallController: UpdateCleanListener,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val getInstallSuccessActionUseCase: GetInstallSuccessActionUseCaseImpl,
) {

    /**
     * Carries the events produced by one notification build together with the pruned and extended
     * NotifiedPackages sets; the store-app sync branch appends the events and replaces its
     * notified sets with these.
     */
    data class NotificationResult(
        val notifications: List<InstallEvent>,
        val notifiedPackages: NotifiedPackages,
    )

    /**
     * Works on local copies of the three state parts, lets the matching branch mutate them, and
     * wraps them in a new InstallInteractionState. Guards in the dialog branches return early with
     * the copies unchanged when the dialog id is unknown or the status does not allow the action.
     */
    suspend fun reduceDialogState(
        action: DialogAction,
        state: InstallInteractionState,
    ): InstallInteractionState {
        /**
         * Copying the map and the list keeps the incoming state unmodified while the branches add,
         * replace and remove entries.
         */
        val dialogs = state.dialogs.toMutableMap()
        val pendingNotifications = state.pendingNotifications.toMutableList()
        /**
         * Declared var because only the store-app sync and SuppressExisting replace the notified
         * sets; every other branch passes them through as they are.
         */
        var notifiedPackages = state.notifiedPackages

        when (action) {
            is DialogAction.SyncFromStoreAppInstallState -> {
                // Works from a snapshot map of package name to install state; the same states are
                // passed to buildNotificationResult further down.
                val installStates = action.installStates.toMap()
                // Ids of dialogs that still have a waiting install state behind them. Any store-app
                // dialog whose id is not in this set is treated as orphaned below.
                val observerDialogIds = installStates.values.mapNotNull { installState ->
                    when (installState) {
                        is InstallState.WaitUserPreApproval -> installState.dialogRequestId
                        is InstallState.WaitConfirmation -> installState.dialogRequestId
                        is InstallState.WaitCompatibleInstaller -> installState.dialogRequestId
                        else -> null
                    }
                }.toSet()

                // Creates a Pending dialog for each waiting state whose request id has no dialog
                // yet. An existing dialog with that id is left untouched, so its Shown or Hidden
                // status survives repeated syncs. For example, if a WaitConfirmation state with
                // request id r1 is synced twice, r1 is created on the first sync and skipped on
                // the second.
                installStates.forEach { (packageName, installState) ->
                    val dialogRequestId = when (installState) {
                        is InstallState.WaitUserPreApproval -> installState.dialogRequestId
                        is InstallState.WaitConfirmation -> installState.dialogRequestId
                        is InstallState.WaitCompatibleInstaller -> installState.dialogRequestId
                        else -> null
                    }

                    // The null check on the id skips non-waiting states; the containsKey check
                    // prevents a repeated sync from resetting an existing dialog back to Pending.
                    if (dialogRequestId !== null && dialogs.containsKey(dialogRequestId).not()) {
                        val data = when (installState) {
                            is InstallState.WaitUserPreApproval -> InstallPromptState.PreApproval(
                                sessionId = installState.sessionId,
                                action = installState.action,
                                analyticId = installState.analyticId,
                                firstInstall = installState.firstInstall,
                            )

                            is InstallState.WaitConfirmation -> InstallPromptState.Confirmation(
                                sessionId = installState.sessionId,
                                action = installState.action,
                                analyticId = installState.analyticId,
                                firstInstall = installState.firstInstall,
                            )

                            is InstallState.WaitCompatibleInstaller -> InstallPromptState.CompatibleInstaller(
                                filePath = installState.filePath,
                                analyticId = installState.analyticId,
                                firstInstall = installState.firstInstall,
                            )

                            else -> error("Unsupported InstallState type for dialog: ${installState::class.simpleName}")
                        }
                        // The dialog is created with isRuStore false, so
                        // SyncFromRuStoreInstallState never prunes it; the cleanup loop below
                        // likewise skips isRuStore dialogs.
                        dialogs[dialogRequestId] = InstallDialog(
                            id = dialogRequestId,
                            packageName = packageName,
                            status = DialogStatus.Pending,
                            data = data,
                            isRuStore = false,
                            isActual = true,
                            createdAt = ClockHolder.now(),
                        )
                    }
                }

                // The loop walks a copy of the keys because it removes entries from the map, which
                // is not allowed while iterating the map's live key set.
                val dialogIds = dialogs.keys.toList()
                dialogIds.forEach { dialogId ->
                    val dialog = dialogs[dialogId] ?: return@forEach
                    // Dialogs flagged isRuStore are reconciled only by the RuStore sync branch, so
                    // they are skipped here even though their ids never appear in
                    // observerDialogIds.
                    if (dialog.isRuStore) return@forEach
                    if (dialogId !in observerDialogIds) {
                        // An orphaned dialog that is Pending or Hidden has nothing on screen, so
                        // it is dropped. A Shown one is kept but flagged isActual false, so the
                        // next user reaction removes it through putOrRemove instead of hiding it.
                        // For example, if shown dialog r1's package moves to a non-waiting state,
                        // r1 stays in the map with isActual false until Approve or Cancel deletes
                        // it.
                        when (dialog.status) {
                            DialogStatus.Pending, DialogStatus.Hidden -> {
                                dialogs.remove(dialogId)
                            }

                            DialogStatus.Shown -> {
                                dialogs[dialogId] = dialog.copy(isActual = false)
                            }
                        }
                    }
                }

                // Compute notifications from repository state
                val result = buildNotificationResult(action.installStates, notifiedPackages)
                // New events are appended after any older ones still pending, so
                // ConsumeNotification, which removes the head, delivers them in arrival order.
                pendingNotifications.addAll(result.notifications)
                // The notified sets are replaced wholesale. Error and interrupt keys whose package
                // has left the matching state are gone from the result, so a later recurrence of
                // that error can notify again.
                notifiedPackages = result.notifiedPackages
            }

            is DialogAction.SyncFromRuStoreInstallState -> {
                // Handles a single update state rather than a map, so at most one isRuStore dialog
                // id is current at a time. The when below has no else, so every UpdateState
                // subtype must be listed, and a new subtype has to be placed into one of its
                // branches.
                val updateState = action.installState

                // Observer: Add RuStore dialog if in waiting state
                val ruStoreDialogId = when (updateState) {
                    is UpdateState.WaitConfirmation -> updateState.dialogRequestId
                    is UpdateState.WaitCompatibleInstaller -> updateState.dialogRequestId
                    is UpdateState.Success -> null
                    is UpdateState.DownloadCompleted -> null
                    is UpdateState.DownloadError -> null
                    is UpdateState.InstallError -> null
                    is UpdateState.Downloading -> null
                    is UpdateState.Installing -> null
                    is UpdateState.Idle -> null
                    is UpdateState.ConfirmationShown -> null
                    is UpdateState.PatchError -> null
                    is UpdateState.PrepareDownloading -> null
                }

                // Only WaitConfirmation and WaitCompatibleInstaller yield an id. As in the
                // store-app branch, an existing dialog with the same id is not recreated or reset.
                if (ruStoreDialogId !== null && dialogs.containsKey(ruStoreDialogId).not()) {
                    // UpdateState carries no analytic id or first-install flag, so these prompts
                    // get an empty analyticId and firstInstall false.
                    val data = when (updateState) {
                        is UpdateState.WaitConfirmation -> InstallPromptState.Confirmation(
                            sessionId = updateState.sessionId,
                            action = updateState.action,
                            analyticId = "",
                            firstInstall = false,
                        )

                        is UpdateState.WaitCompatibleInstaller -> InstallPromptState.CompatibleInstaller(
                            filePath = updateState.filePath,
                            analyticId = "",
                            firstInstall = false,
                        )

                        else -> error("Unsupported RuStoreUpdateStatus type for dialog: ${updateState::class.simpleName}")
                    }
                    // The package name comes from the provider held by
                    // ruStoreInstallDialogFactory, while the notification code below uses the
                    // directly injected ruStoreInfoProvider.
                    val ruStorePackageName = ruStoreInstallDialogFactory.ruStoreInfoProvider.packageName()
                    dialogs[ruStoreDialogId] = InstallDialog(
                        id = ruStoreDialogId,
                        packageName = ruStorePackageName,
                        status = DialogStatus.Pending,
                        data = data,
                        isRuStore = true,
                        isActual = true,
                        createdAt = ClockHolder.now(),
                    )
                }

                // Observer: Remove RuStore dialogs that no longer have valid state
                val ruStoreDialogIds = dialogs.keys.toList()
                // Every isRuStore dialog whose id differs from the current one is stale. When the
                // state yields no id, for example Downloading, all of them are stale: unseen ones
                // are removed and shown ones are flagged isActual false.
                ruStoreDialogIds.forEach { dialogId ->
                    val dialog = dialogs[dialogId] ?: return@forEach
                    if (dialog.isRuStore.not()) return@forEach
                    if (dialogId != ruStoreDialogId) {
                        when (dialog.status) {
                            DialogStatus.Pending, DialogStatus.Hidden -> {
                                dialogs.remove(dialogId)
                            }

                            DialogStatus.Shown -> {
                                dialogs[dialogId] = dialog.copy(isActual = false)
                            }
                        }
                    }
                }

                // Observer: Send RuStore notification for errors
                val notification = when {
                    // The FORCE_MANUAL checks come before the else branch, so FORCE_MANUAL
                    // install, patch and download errors only reset the install state and never
                    // reach the branches that build an event.
                    updateState is UpdateState.InstallError && updateState.updateType == UpdateType.FORCE_MANUAL -> {
                        // Force manual: reset install state
                        updateInstallController.resetInstallState()
                        null
                    }

                    updateState is UpdateState.PatchError && updateState.updateType == UpdateType.FORCE_MANUAL -> {
                        // Force manual: reset install state
                        updateInstallController.resetInstallState()
                        null
                    }

                    updateState is UpdateState.DownloadError && updateState.updateType == UpdateType.FORCE_MANUAL -> {
                        // Force manual: reset install state
                        updateInstallController.resetInstallState()
                        null
                    }

                    else -> {
                        // Package and app name are read before the type switch, so the provider is
                        // queried even for states that end up producing no event.
                        val packageName = ruStoreInfoProvider.packageName()
                        val appName = ruStoreInfoProvider.appName()
                        when (updateState) {
                            is UpdateState.DownloadError -> {
                                updateInstallController.resetInstallState()
                                // Every non-FORCE_MANUAL update download error is reported with
                                // the NETWORK type and no transaction id. isFreeApp is null
                                // because the free or paid status is not looked up here.
                                InstallEvent.DownloadError(
                                    packageName = packageName,
                                    appName = appName,
                                    errorType = DownloadErrorType.NETWORK,
                                    firstInstall = false,
                                    transactionId = "",
                                    isFreeApp = null,
                                )
                            }

                            is UpdateState.PatchError -> {
                                // Only a STORAGE patching error becomes a visible install error; a
                                // null type and every other type only reset the install state.
                                when (updateState.errorType) {
                                    PatchingErrorType.STORAGE -> {
                                        updateInstallController.resetInstallState()
                                        InstallEvent.InstallError(
                                            packageName = packageName,
                                            appName = appName,
                                            errorType = InstallErrorType.STORAGE,
                                            firstInstall = false,
                                            transactionId = "",
                                            installerType = "",
                                        )
                                    }

                                    null -> {
                                        updateInstallController.resetInstallState()
                                        null
                                    }

                                    else -> {
                                        updateInstallController.resetInstallState()
                                        null
                                    }
                                }
                            }

                            is UpdateState.InstallError -> {
                                updateInstallController.resetInstallState()
                                // ABORTED resets the install state without an event, the same way
                                // handleInstallState treats an aborted store-app install.
                                if (updateState.errorType != InstallErrorType.ABORTED) {
                                    InstallEvent.InstallError(
                                        packageName = packageName,
                                        appName = appName,
                                        errorType = updateState.errorType,
                                        firstInstall = false,
                                        transactionId = "",
                                        installerType = "",
                                    )
                                } else {
                                    null
                                }
                            }

                            else -> {
                                // Non-error update states such as Success or Downloading fall
                                // here; they neither reset the install state nor add an event.
                                null
                            }
                        }
                    }
                }
                // At most one event is queued per update sync, and this branch does not consult
                // notifiedPackages.
                if (notification != null) {
                    pendingNotifications.add(notification)
                }
            }

            is DialogAction.MarkAsShown -> {
                // An action for a dialog id that is no longer in the map returns the copies
                // unchanged, so a late UI callback does nothing.
                val dialog = dialogs[action.dialogId] ?: return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )
                // Only a Pending dialog can become Shown; a repeated MarkAsShown, or one for a
                // Hidden dialog, changes nothing.
                if (dialog.status != DialogStatus.Pending) return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )

                // Once a dialog is Shown, the sync branches no longer remove it when its state
                // disappears; they flag it isActual false instead.
                dialogs[action.dialogId] = dialog.copy(status = DialogStatus.Shown)
            }

            is DialogAction.DisplayFailed -> {
                val dialog = dialogs[action.dialogId] ?: return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )
                // DisplayFailed is only acted on for a dialog that has not been shown or hidden
                // yet, so a failure is reported at most once per dialog.
                if (dialog.status != DialogStatus.Pending) return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )

                AppLogger.warn(action.error, "Failed to display installation dialog")
                val userData = dialog.data
                val packageName = dialog.packageName
                // A failed compatible-installer prompt is reported as an install error with the
                // action's type. Any other failed prompt is reported through
                // confirmationDialogHandler for isRuStore dialogs, or enqueued for store-app
                // dialogs as a CONFIRMATION_DIALOG_NOT_FOUND session-installer error without a
                // session id.
                when (userData) {
                    is InstallPromptState.CompatibleInstaller -> {
                        if (dialog.isRuStore) {
                            installErrorHandler.onError(
                                packageName = action.message,
                                errorType = action.type,
                            )
                        } else {
                            installErrorNotifier.reportInstallError(
                                packageName = packageName,
                                localizedMessage = action.message,
                                installErrorType = action.type,
                            )
                        }
                    }

                    else -> {
                        if (dialog.isRuStore) {
                            confirmationDialogHandler.onName(action.message)
                        } else {
                            installErrorSender.installRequests.enqueue(
                                InstallRequest.ProcessInstallError(
                                    packageName = packageName,
                                    sessionId = null,
                                    errorMessage = action.message,
                                    installErrorType = InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
                                    installerType = InstallerType.SESSION,
                                ),
                            )
                        }
                    }
                }

                // Leaving Pending makes later MarkAsShown or DisplayFailed actions for this id hit
                // the status guard. A dialog that is no longer actual is deleted outright.
                dialogs.putOrRemove(dialog)
            }

            is DialogAction.Approve -> {
                // Approve has no status guard, so it applies to a Pending, Shown or Hidden dialog
                // alike.
                val dialog = dialogs[action.dialogId] ?: return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )

                // The session reaction is forwarded first. For a store-app compatible-installer
                // dialog, approval is also enqueued as a successful install with the COMPATIBLE
                // installer type; an isRuStore compatible dialog gets no success request here.
                recognizeUserReaction(dialog)
                val userData = dialog.data
                if (userData is InstallPromptState.CompatibleInstaller && dialog.isRuStore.not()) {
                    installSuccessSender.installRequests.enqueue(
                        InstallRequest.ProcessSuccess(
                            packageName = dialog.packageName,
                            installerType = InstallerType.COMPATIBLE,
                        ),
                    )
                }

                dialogs.putOrRemove(dialog)
            }


            is DialogAction.Cancel -> {
                val dialog = dialogs[action.dialogId] ?: return InstallInteractionState(
                    dialogs = dialogs,
                    pendingNotifications = pendingNotifications,
                    notifiedPackages = notifiedPackages,
                )

                // Cancel forwards the same session reaction as Approve; the only difference lies
                // in how compatible-installer dialogs are treated.
                recognizeUserReaction(dialog)
                val userData = dialog.data
                // Cancelling a compatible-installer prompt is reported as an ABORTED install error
                // with a fixed message. Cancelling a confirmation or pre-approval prompt sends
                // only the reaction.
                if (userData is InstallPromptState.CompatibleInstaller) {
                    if (dialog.isRuStore) {
                        installErrorHandler.onError(
                            packageName = "Compatible installer user canceled install",
                            errorType = InstallErrorType.ABORTED,
                        )
                    } else {
                        installErrorNotifier.reportInstallError(
                            packageName = dialog.packageName,
                            localizedMessage = "Compatible installer user canceled install",
                            installErrorType = InstallErrorType.ABORTED,
                        )
                    }
                }

                // The dialog is kept as Hidden while still actual, so the next sync sees its id
                // and does not recreate it as Pending.
                dialogs.putOrRemove(dialog)
            }

            is DialogAction.ConsumeNotification -> {
                // The queue is consumed from the front; consuming from an empty queue is a no-op.
                if (pendingNotifications.isNotEmpty()) {
                    pendingNotifications.removeAt(0)
                }
            }

            is DialogAction.SuppressExisting -> {
                // removeAll drops every pending element that is equal to one in the skip set,
                // including duplicates.
                val keysToRemove = action.notificationsToSkip.toSet()
                pendingNotifications.removeAll(keysToRemove)

                // Track packages from removed error notifications to prevent re-creation
                val errorEvents = keysToRemove.filterIsInstance<InstallEvent.DownloadError>()
                // Only DownloadError and DownloadInterrupted events are recorded; skipped success
                // or install-error events leave no trace in the notified sets.
                val interruptEvents = keysToRemove.filterIsInstance<InstallEvent.DownloadInterrupted>()

                // Recording the packages makes handleInstallState skip them while their error or
                // interrupt state persists. For example, suppressing a DownloadError for com.a
                // adds com.a to errors, so the next sync with com.a still in DownloadError adds
                // nothing. Once com.a leaves that state, buildNotificationResult prunes it from
                // the set, and a new error will notify again.
                val newNotifiedPackages = notifiedPackages.copy(
                    errors = notifiedPackages.errors + errorEvents.map { it.packageName },
                    interrupts = notifiedPackages.interrupts + interruptEvents.map { it.packageName },
                )
                notifiedPackages = newNotifiedPackages

                // Clean up error files for removed notifications
                errorEvents.forEach { event ->
                    installTracker.report(event.packageName)
                }
            }
        }

        return InstallInteractionState(
            dialogs = dialogs,
            pendingNotifications = pendingNotifications,
            notifiedPackages = notifiedPackages,
        )
    }

    /**
     * Used after a user reaction or a display failure. An actual dialog stays in the map as Hidden
     * so its id still blocks re-creation during sync. A dialog already flagged non-actual is
     * removed, because the sync found no waiting state behind it.
     */
    private fun MutableMap<String, InstallDialog>.putOrRemove(dialog: InstallDialog) {
        val hiddenDialog = dialog.copy(status = DialogStatus.Hidden)
        val dialogId = dialog.id
        if (hiddenDialog.isActual) {
            this[dialogId] = hiddenDialog
        } else {
            remove(dialogId)
        }
    }

    /**
     * Prunes the notified sets to packages still in the matching state, runs handleInstallState
     * for each package to add events and mark packages, and returns both together.
     */
    private suspend fun buildNotificationResult(
        installStates: Map<String, InstallState>,
        notifiedPackages: NotifiedPackages,
    ): NotificationResult {
        val notifications = mutableListOf<InstallEvent>()

        // Create mutable copies for tracking within this build
        val currentErrors = notifiedPackages.errors.filterTo(mutableSetOf()) { errorKey ->
            when (installStates[errorKey]) {
                is InstallState.InstallError,
                is InstallState.DownloadError,
                    -> true

                else -> false
            }
        }
        // Unlike errors and interrupts, successes are never pruned, so each package gets at most
        // one success notification for as long as the notified sets carry it forward.
        val currentSuccess = notifiedPackages.successes.toMutableSet()
        // An interrupt key survives only while its package is still DownloadInterrupted; once the
        // download resumes or fails, a later interruption can notify again.
        val currentInterrupts = notifiedPackages.interrupts.filterTo(mutableSetOf()) { interruptKey ->
            when (installStates[interruptKey]) {
                is InstallState.DownloadInterrupted -> true
                else -> false
            }
        }

        // Collect all notifications
        installStates.forEach { (packageName, installState) ->
            handleInstallState(
                packageName = packageName,
                installState = installState,
                currentErrors = currentErrors,
                currentSuccess = currentSuccess,
                currentInterrupts = currentInterrupts,
                outNotifications = notifications,
            )
        }

        // The mutated copies become the next notifiedPackages, including the packages marked
        // during this build.
        return NotificationResult(
            notifications = notifications,
            notifiedPackages = NotifiedPackages(
                errors = currentErrors,
                successes = currentSuccess,
                interrupts = currentInterrupts,
            ),
        )
    }

    /**
     * The first matching condition wins, and a package already in the relevant set matches
     * nothing. Error branches mark the package before resolving it, so even when no event results,
     * for example during the storage cooldown or for ABORTED, the package is not re-evaluated
     * while its state persists.
     */
    private suspend fun handleInstallState(
        packageName: String,
        installState: InstallState,
        currentErrors: MutableSet<String>,
        currentSuccess: MutableSet<String>,
        currentInterrupts: MutableSet<String>,
        outNotifications: MutableList<InstallEvent>,
    ) {
        when {
            installState is InstallState.DownloadError && !currentErrors.contains(packageName) -> {
                currentErrors.add(packageName)
                val notification = resolveDownloadError(packageName, installState)
                if (notification != null) {
                    outNotifications.add(notification)
                }
            }

            installState is InstallState.InstallError && !currentErrors.contains(packageName) -> {
                currentErrors.add(packageName)
                // ABORTED and STORAGE save the downloaded APK instead of reporting the package to
                // installTracker; every other type reports it. Only ABORTED yields no event.
                val notification = when (installState.errorType) {
                    InstallErrorType.INVALID_CONFIRM_INTENT -> {
                        installTracker.report(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }

                    InstallErrorType.CONFLICT, InstallErrorType.VERSION_DOWNGRADE,
                    InstallErrorType.INCOMPATIBLE, InstallErrorType.INVALID,
                    InstallErrorType.INSTALL_FILES_LOSS, InstallErrorType.BAD_DEX_METADATA,
                        -> {
                        installTracker.report(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }

                    InstallErrorType.ABORTED -> {
                        // An aborted install keeps the downloaded files but shows no error
                        packageInstallerPort.saveDownloadedApk(packageName)
                        null
                    }

                    // Unlike the other types, this keeps the downloaded APK instead of reporting
                    // the package to the install tracker.
                    InstallErrorType.STORAGE,
                        -> {
                        packageInstallerPort.saveDownloadedApk(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }

                    InstallErrorType.UNKNOWN -> {
                        installTracker.report(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }

                    InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND -> {
                        installTracker.report(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }

                    else -> {
                        installTracker.report(packageName)
                        createInstallErrorNotification(packageName, installState)
                    }
                }
                if (notification != null) {
                    outNotifications.add(notification)
                }
            }

            installState is InstallState.Success &&
                installState.firstInstall &&
                !currentSuccess.contains(packageName) -> {
                // When the configured action is NONE, the method returns before marking the
                // package, so the success is re-checked on every later sync and may notify if the
                // action changes.
                val successAction = getInstallSuccessActionUseCase.invoke()
                if (successAction == InstallSuccessAction.NONE) return

                currentSuccess.add(packageName)
                // The package is marked before the store app is fetched, so a failed fetch, which
                // returns null, is not retried on later syncs.
                val notification = createSuccessNotification(packageName, successAction, installState)
                if (notification != null) {
                    outNotifications.add(notification)
                }
            }

            installState is InstallState.DownloadInterrupted && !currentInterrupts.contains(packageName) -> {
                // When the remote flag is off, the package is not marked, so it is re-evaluated on
                // each sync and notifies if the flag is turned on while the download is still
                // interrupted.
                if (remoteConfig.isInterruptMessageEnabled()) {
                    currentInterrupts.add(packageName)
                    outNotifications.add(
                        InstallEvent.DownloadInterrupted(
                            packageName = packageName,
                            firstInstall = installState.firstInstall,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Turns a download error into a UI event, taking the cooldown of the
     * storage error dialog into account.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun resolveDownloadError(
        packageName: String,
        installState: InstallState.DownloadError,
    ): InstallEvent.DownloadError? {
        // CancellationException is rethrown, any other failure leaves the cost unknown
        val free = try {
            // The result is three-valued: true for a free app, false for a paid one, and null when
            // the lookup throws; it ends up as isFreeApp on the event.
            storeAppRepository.getInstallState(packageName).cost is AppCost.Free
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // Look at types of download errors
        when (installState.errorType) {
            // These types run an installed-state check and then fall out of the when to the common
            // event at the end, so a failed check still yields a notification.
            DownloadErrorType.ALREADY_INSTALLED,
            DownloadErrorType.ROLLOUT_STOPPED,
                -> {
                try {
                    storeAppRepository.isInstalledCheck(packageName)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A failed check does not prevent the notification
                }
            }

            // Error due to lack of storage space
            DownloadErrorType.PREVENTIVE_STORAGE,
            DownloadErrorType.STORAGE,
                -> {
                // Latest timestamp
                val latestDialogShown = downloadErrorDialogIsReadyToShowUseCase.shownErrorDialogRepository.state
                    .value
                    ?.shownAtMillis

                // The cooldown is 1000 ms.
                val defaultCooldownMillis = 1000L.milliseconds.inWholeMilliseconds
                // For example, with shownAtMillis 10_000 and now 10_400, the gap of 400 is below
                // 1000, so the error is suppressed. At now 11_000 the gap equals 1000, which is
                // not below it, so an event is produced. With no recorded timestamp, an event is
                // always produced.
                if (latestDialogShown != null &&
                    (ClockHolder.now().toEpochMilliseconds() - latestDialogShown) < defaultCooldownMillis
                ) {
                    // The storage error dialog was shown less than a second ago, so no notification
                    shownErrorDialogRepository.reportError(installState.errorType, true)
                    // The package is reported to installTracker whether the event is suppressed or
                    // produced; only the flag passed to reportError differs.
                    installTracker.report(packageName)
                    return null
                } else {
                    shownErrorDialogRepository.reportError(installState.errorType, false)
                    val notification = InstallEvent.DownloadError(
                        packageName = packageName,
                        appName = installState.appName,
                        errorType = installState.errorType,
                        firstInstall = installState.firstInstall,
                        transactionId = installState.analyticId,
                        isFreeApp = free,
                    )
                    installTracker.report(packageName)
                    return notification
                }
            }

            // These types build the same event as the fall-through path but return directly, with
            // no extra check.
            DownloadErrorType.SIGNATURES_MISMATCH,
            DownloadErrorType.ABI_MISMATCH,
            DownloadErrorType.SDK_VERSION_INCOMPATIBLE,
            DownloadErrorType.NETWORK,
            DownloadErrorType.UNKNOWN,
            DownloadErrorType.NO_SUITABLE_INSTALLATION_FILES,
            DownloadErrorType.CHECKSUM_MISMATCH,
            -> {
                val notification = InstallEvent.DownloadError(
                    packageName = packageName,
                    appName = installState.appName,
                    errorType = installState.errorType,
                    firstInstall = installState.firstInstall,
                    transactionId = installState.analyticId,
                    isFreeApp = free,
                )
                installTracker.report(packageName)
                return notification
            }
        }
        // Reached after the ALREADY_INSTALLED or ROLLOUT_STOPPED branch, and by any error type not
        // named in the when above.
        val notification = InstallEvent.DownloadError(
            packageName = packageName,
            appName = installState.appName,
            errorType = installState.errorType,
            firstInstall = installState.firstInstall,
            transactionId = installState.analyticId,
            isFreeApp = free,
        )
        installTracker.report(packageName)
        return notification
    }

    /**
     * Builds the success event from the store app fetched from the repository. Cancellation
     * propagates, while any other failure is logged and yields null, so no success event is
     * queued.
     */
    private suspend fun createSuccessNotification(
        packageName: String,
        action: InstallSuccessAction,
        installState: InstallState.Success,
    ): InstallEvent? {
        // CancellationException is rethrown, any other failure is logged
        val app = try {
            storeAppRepository.getInstallState(packageName)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error(e, "Failed to get store app for success state: $packageName")
            return null
        }
        return InstallEvent.InstallSuccess(
            storeApp = app,
            analyticId = installState.analyticId,
            action = action,
        )
    }

    /**
     * Confirmation and pre-approval prompts pass their session id either to userReactionHandler
     * for isRuStore dialogs or as a RecognizeUserReaction request for store-app dialogs.
     * Compatible-installer prompts have no session, so nothing is sent for them.
     */
    private fun recognizeUserReaction(dialog: InstallDialog) {
        val data = dialog.data
        when (data) {
            is InstallPromptState.Confirmation -> {
                if (dialog.isRuStore) {
                    userReactionHandler.onVersion(data.sessionId)
                } else {
                    reactionEventSender.installRequests.enqueue(
                        InstallRequest.RecognizeUserReaction(
                            dialog.packageName,
                            data.sessionId,
                        ),
                    )
                }
            }

            is InstallPromptState.PreApproval -> {
                if (dialog.isRuStore) {
                    userReactionHandler.onVersion(data.sessionId)
                } else {
                    reactionEventSender.installRequests.enqueue(
                        InstallRequest.RecognizeUserReaction(
                            dialog.packageName,
                            data.sessionId,
                        ),
                    )
                }
            }

            is InstallPromptState.CompatibleInstaller -> {
            }
        }
    }

    companion object {
        /**
         * Copies the error state into an event, using analyticId as the transaction id and the
         * installer type's enum name as a string.
         */
        private fun createInstallErrorNotification(packageName: String, installState: InstallState.InstallError): InstallEvent.InstallError {
            return InstallEvent.InstallError(
                packageName = packageName,
                appName = installState.appName,
                errorType = installState.errorType,
                firstInstall = installState.firstInstall,
                transactionId = installState.analyticId,
                installerType = installState.installerType.name,
            )
        }
    }
}
