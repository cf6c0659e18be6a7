/*
 * Reacts to one InstallInteractionState emission on behalf of InstallingDialogViewModel, in two
 * stages. First it keeps or picks the pending install dialog, stores its key in packageName,
 * publishes an InstallTarget through mutableErrorState and reports an approval analytics event.
 * Then it works through the pending notification queue, using seenTransactionIds as a set of
 * notifications already handled. It acts on the first unseen one by emitting a snackbar event,
 * navigating to an error screen, opening the app or sending to a channel, and then asks
 * requestRepository to consume it. Because packageName, isLoading and seenTransactionIds carry
 * over between calls, emissions must be handled one after another.
 */
package app.install.dialogs

import androidx.lifecycle.viewModelScope
import app.install2.InstallInteractionState
import app.navigation.NavigationController
import install.dialog.DialogAction
import install.dialog.DialogStatus
import install.dialog.InstallEvent
import install.dialog.InstallPromptState
import kotlinx.coroutines.launch
import ru.vk.store.feature.install.dialogs.api.domain.InstallSuccessAction
import ru.vk.store.feature.install.dialogs.api.presentation.DownloadingErrorDialogArgs
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingErrorDialogNavArgs
import ru.vk.store.feature.install.dialogs.impl.presentation.ErrorEventType
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingAnalyticEventsSender
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingDialogViewModel
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.lib.installer.model.InstallErrorType

internal suspend fun InstallingDialogViewModel.observeInstallingStates(
    states: InstallInteractionState,
) {
    val (dialogs, pendingNotifications) = states
    // Only Pending dialogs are candidates, ordered with isRuStore dialogs first and, among equals,
    // the oldest createdAt first.
    val sortedDialogs = dialogs.values
        .filter { it.status == DialogStatus.Pending }
        .sortedWith(PriorityTieBreakComparator(DescendingPriorityComparator())) // сортировка по приоритету и времени создания
    val errorState = mutableErrorState

    // The run block lets return@run skip dialog selection while still falling through to the
    // notification handling below.
    run { // установка текущего pending диалога
        val currentPackageName = packageName
        if (currentPackageName != null) {
            val currentStatus = dialogs[currentPackageName]
            // The stored key is looked up in the dialogs map, and it was set from a dialog's id.
            // If that dialog is gone or Hidden, both the key and the published target are cleared
            // so a new one can be picked. Any other status keeps the current dialog on screen,
            // even if a newer or higher-priority one is waiting.
            if (currentStatus == null || currentStatus.status == DialogStatus.Hidden) {
                this.packageName = null
                errorState.value = null
            } else {
                return@run // если текущий pending диалог всё ещё актуален, то выходим из блока
            }
        }

        // For example, with A (isRuStore false, createdAt 100) and B (isRuStore true, createdAt
        // 200), B is chosen despite being newer. With no candidates, the published target is
        // cleared.
        val currentDialog = sortedDialogs.firstOrNull() // выбираем текущий pending диалог
        if (currentDialog == null) {
            errorState.value = null
        } else {
            val dialogData = currentDialog.data
            val packageName = currentDialog.packageName

            if (currentDialog.status == DialogStatus.Pending) {
                this.packageName = currentDialog.id
                // PreApproval and Confirmation both resume a PackageInstaller session by its id,
                // while CompatibleInstaller hands over a file path instead.
                val target = when (dialogData) {
                    is InstallPromptState.PreApproval -> InstallTarget.PackageInstaller(
                        packageName = packageName,
                        action = dialogData.action,
                        sessionId = dialogData.sessionId,
                    )

                    is InstallPromptState.Confirmation -> InstallTarget.PackageInstaller(
                        packageName = packageName,
                        action = dialogData.action,
                        sessionId = dialogData.sessionId,
                    )

                    is InstallPromptState.CompatibleInstaller -> InstallTarget.CompatibleInstaller(
                        packageName = packageName,
                        filePath = dialogData.filePath,
                    )
                }
                
                errorState.value = target

                val rustoreInstall = currentDialog.isRuStore
                when (dialogData) {
                    is InstallPromptState.PreApproval -> {
                        // Only an explicit true reports the store's own update event carrying just
                        // the transaction id. Other apps go through sendUserApproveEvent, where
                        // isPreApprove tells the two prompt stages apart.
                        if (rustoreInstall == true) {
                            installingAnalyticEventsSender.analytics.reportEvent(
                                event = "rustoreUpdate.requestUserApprove",
                                data = mapOf("transaction_id" to dialogData.analyticId),
                            )
                        } else {
                            installingAnalyticEventsSender.sendUserApproveEvent(
                                packageName = packageName,
                                isInstall = dialogData.firstInstall,
                                transactionId = dialogData.analyticId,
                                isPreApprove = true,
                            )
                        }
                    }

                    is InstallPromptState.Confirmation -> {
                        if (rustoreInstall == true) {
                            installingAnalyticEventsSender.analytics.reportEvent(
                                event = "rustoreUpdate.requestUserApprove",
                                data = mapOf("transaction_id" to dialogData.analyticId),
                            )
                        } else {
                            installingAnalyticEventsSender.sendUserApproveEvent(
                                packageName = packageName,
                                isInstall = dialogData.firstInstall,
                                transactionId = dialogData.analyticId,
                                isPreApprove = false,
                            )
                        }
                    }

                    is InstallPromptState.CompatibleInstaller -> {
                        // do nothing
                    }
                }
            }
        }
    }

    // isLoading acts as a first-call flag and is set before any work. On the first emission,
    // free-app download errors and interrupted downloads already queued are suppressed, so they
    // don't pop up as soon as the screen opens.
    if (!isLoading) { // посылаем запрос на подавление завершённых диалогов только на первой итерации
        isLoading = true
        val completedTransactionIds = pendingNotifications.filter {
            (it is InstallEvent.DownloadError && it.isFreeApp == true) || it is InstallEvent.DownloadInterrupted
        }
        // Marking them seen keeps the lookup below from handling them before the suppression
        // request takes effect.
        seenTransactionIds.addAll(completedTransactionIds)

        if (completedTransactionIds.isNotEmpty()) {
            requestRepository.send(DialogAction.SuppressExisting(completedTransactionIds))
        }
    }

    // Entries that have left the queue are dropped, which keeps the set bounded. Because the queue
    // is compared by equality, a notification that later reappears counts as unseen again.
    seenTransactionIds.retainAll(pendingNotifications.toSet())
    // If every queued notification has already been handled, the function returns here without
    // sending ConsumeNotification.
    val notification = pendingNotifications.firstOrNull {
        !seenTransactionIds.contains(it)
    } ?: return

    // It is marked seen before handling, so an emission arriving before the queue is consumed
    // won't handle it twice.
    seenTransactionIds.add(notification)

    // Обработка следующего уведомления
    when (notification) {
        is InstallEvent.DownloadError -> {
            val notificationPackage = notification.packageName
            val notificationErrorType = notification.errorType

            // A snackbar replaces the dialog in three cases: a network error on the store's own
            // package, a storage error on a free app, or an already-installed or rollout-stopped
            // error for any app. A storage error on a paid app, for example, goes to the full
            // dialog.
            val shouldShowSnackbarError = listOf(
                notificationPackage == ruStoreInfoProvider.getRuStorePackageName() && notificationErrorType == DownloadErrorType.NETWORK,
                notification.isFreeApp == true && notificationErrorType == DownloadErrorType.STORAGE,
                notificationErrorType in listOf(DownloadErrorType.ALREADY_INSTALLED, DownloadErrorType.ROLLOUT_STOPPED),
            ).any { it }

            if (shouldShowSnackbarError) {
                mutableEvents.tryEmit(
                    ErrorEvent(
                        appName = notification.appName,
                        type = when (notificationErrorType) {
                            // Only the four error types that passed the check above reach this
                            // branch, but the when still lists every DownloadErrorType to stay
                            // exhaustive.
                            DownloadErrorType.ALREADY_INSTALLED, DownloadErrorType.ROLLOUT_STOPPED -> ErrorEventType.ALREADY_INSTALLED
                            DownloadErrorType.NO_SUITABLE_INSTALLATION_FILES, DownloadErrorType.SIGNATURES_MISMATCH, DownloadErrorType.ABI_MISMATCH, DownloadErrorType.SDK_VERSION_INCOMPATIBLE, DownloadErrorType.NETWORK, DownloadErrorType.PREVENTIVE_STORAGE, DownloadErrorType.STORAGE, DownloadErrorType.UNKNOWN, DownloadErrorType.CHECKSUM_MISMATCH -> ErrorEventType.DOWNLOAD
                        },
                    )
                )
            } else {
                // Every other download error opens the full error dialog, carrying the
                // notification's details.
                val downloadingErrorArgs = DownloadingErrorDialogArgs(
                    packageName = notification.packageName,
                    appName = notification.appName,
                    errorType = notification.errorType,
                    firstInstall = notification.firstInstall,
                    transactionId = notification.transactionId,
                )
                installRouter.navigator.navigateToInstalling(
                    InstallingDestination.DownloadErrorDialog(downloadingErrorArgs),
                )
            }
        }

        is InstallEvent.InstallError -> {
            // A version downgrade of any app other than the store is shown as already installed. A
            // downgrade of the store itself, and every other install error, opens an error screen.
            if (notification.errorType == InstallErrorType.VERSION_DOWNGRADE && notification.packageName != ruStoreInfoProvider.getRuStorePackageName()) {
                mutableEvents.tryEmit(
                    ErrorEvent(
                        appName = notification.appName,
                        type = ErrorEventType.ALREADY_INSTALLED,
                    )
                )
            } else {
                val installingErrorArgs = InstallingErrorDialogNavArgs(
                    packageName = notification.packageName,
                    appName = notification.appName,
                    errorType = notification.errorType,
                    firstInstall = notification.firstInstall,
                    transactionId = notification.transactionId,
                    installerType = notification.installerType,
                )
                // Navigation runs in a coroutine on viewModelScope, so it may finish after this
                // function has returned and after ConsumeNotification has been sent.
                viewModelScope.launch {
                    // A conflict opens the bottom sheet only when remote config enables it;
                    // otherwise it falls back to the regular install error dialog.
                    if (notification.errorType == InstallErrorType.CONFLICT && remoteConfig.isConflictBottomSheetEnabled()) {
                        installRouter.navigator.navigateToInstalling(
                            InstallingDestination.InstallingErrorBottomSheet(installingErrorArgs),
                        )
                    } else {
                        installRouter.navigator.navigateToInstalling(
                            InstallingDestination.InstallErrorDialog(installingErrorArgs),
                        )
                    }
                }
            }
        }

        is InstallEvent.InstallSuccess -> {
            val installationAnalyticId = notification.analyticId
            val storeApp = notification.storeApp
            when (notification.action) {
                InstallSuccessAction.OPEN_APP -> {
                    val packageName = storeApp.packageName
                    // Autorun opens the installed app directly and reports the open with the
                    // AUTORUN source.
                    installRouter.navigator.nav3Navigator.dispatch(
                        NavigationController.NavigationCommand.OpenInstalledApp(packageName),
                    )
                    installingAnalyticEventsSender.analytics.reportEvent(
                        event = "openApp.open",
                        data = mapOf(
                            "transaction_id" to installationAnalyticId,
                            "app_id" to packageName,
                            "open_source" to InstallingAnalyticEventsSender.OpenSource.AUTORUN.value,
                        )
                    )
                }

                InstallSuccessAction.SHOW_SNACKBAR -> {
                    // trySend doesn't suspend, so if the channel cannot accept the event it is
                    // dropped while the analytics event is still reported.
                    closeChannel.trySend(FirstInstallSuccessEvent(storeApp, installationAnalyticId))

                    installingAnalyticEventsSender.analytics.reportEvent(
                        event = "appInstall.successSnackbar.show",
                        data = mapOf(
                            "transaction_id" to installationAnalyticId,
                            "app_id" to storeApp.packageName,
                        ),
                    )
                }

                else -> Unit
            }
        }

        is InstallEvent.DownloadInterrupted -> {
            // An interrupted download only signals a retry prompt, passing along whether it was a
            // first install.
            retryChannel.trySend(DownloadInterruptedEvent(notification.firstInstall))
        }
    }
    // Any handled notification, including an InstallSuccess whose action falls into else, is
    // removed from the queue here.
    requestRepository.send(DialogAction.ConsumeNotification)
}
