/*
 * Gets the install dialog view model from the activity's store and publishes it through
 * eventsHolder, which lets the result handlers stop waiting. It then resets the model's
 * per-session fields and restarts its subscription to installer state. While the activity is
 * resumed, each non-null errorState value that has not been shown launches one of two screens: the
 * compatible installer intent, or the system package installer confirmation for a session. A
 * failed launch is reported as a typed install error, and onDismissed runs afterwards in every
 * case.
 */
package app.install.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInstaller
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.installer.model.InstallIoException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingDialogViewModel
import ru.vk.store.lib.installer.model.InstallErrorType
import java.io.IOException

internal class OnCreateViewModelCollector(
    private val activity: ComponentActivity,
    private val delegate: InstallingActivityDelegateImpl,
) {
    suspend fun collect() {
        // ViewModelProvider returns the instance already in the store when there is one, for
        // example after the activity is recreated. The factory is used only when the store has
        // none.
        val vm = ViewModelProvider.create(
            store = activity.viewModelStore,
            factory = InstallingViewModelFactory(delegate),
            extras = activity.defaultViewModelCreationExtras,
        )[InstallingDialogViewModel::class]
        delegate.eventsHolder.complete(vm)
        // Reset the view model state and restart collecting installer events
        vm.installState?.cancel()
        vm.packageName = null
        vm.isLoading = false
        vm.seenTransactionIds.clear()
        vm.mutableErrorState.value = null
        // The job runs in viewModelScope and so outlives the activity. It is kept in installState
        // so that the next collect() call can cancel it.
        vm.installState = vm.interactionRepository.state
            .onEach { vm.observeInstallingStates(it) }
            .launchIn(vm.viewModelScope)
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so collect() does not
        // return before then. It restarts the block on each resume and cancels it when the
        // activity leaves RESUMED.
        activity.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.RESUMED,
            block = ViewModelStateCollector(vm, delegate)::collect,
        )
    }

    private class InstallingViewModelFactory(
        private val delegate: InstallingActivityDelegateImpl,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and whatever installDialogs() returns is cast to the requested
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return delegate.installDialogs() as T
        }
    }

    private class ViewModelStateCollector(
        private val viewModel: InstallingDialogViewModel,
        private val delegate: InstallingActivityDelegateImpl,
    ) {
        /**
         * The launched job is a child of the resumed-only scope. Leaving RESUMED stops it, and the
         * next resume starts a fresh one. Null values are filtered out because the handlers set
         * the error state to null once they have dealt with it.
         */
        fun collect(scope: CoroutineScope) {
            viewModel.errorState.filterNotNull()
                .onEach(InstallResultCollector(delegate, viewModel)::collect)
                .launchIn(scope)
        }

        private class InstallResultCollector(
            private val delegate: InstallingActivityDelegateImpl,
            private val viewModel: InstallingDialogViewModel,
        ) {
            fun collect(result: InstallTarget) {
                val isShownBefore = result.shown
                // The shown flag stops a target that is delivered again from launching a second
                // installer screen.
                if (!isShownBefore) {
                    when (result) {
                        is InstallTarget.CompatibleInstaller -> {
                            try {
                                // The catches are tried in order: InstallIoException maps to
                                // INVALID, any other IOException maps to STORAGE, and anything
                                // else maps to UNKNOWN. Each one falls back to a fixed message
                                // when the exception has none.
                                val intent = delegate.analytics.createInstallIntent(result.filePath)
                                delegate.installerLauncher.launch(intent, options = null)
                            } catch (e: InstallIoException) {
                                viewModel.onInstallError(
                                    message = e.message
                                        ?: "Compatible installer throw InvalidFileException",
                                    type = InstallErrorType.INVALID,
                                )
                            } catch (e: IOException) {
                                viewModel.onInstallError(
                                    message = e.message
                                        ?: "Compatible installer throw IOException",
                                    type = InstallErrorType.STORAGE,
                                )
                            } catch (e: Throwable) {
                                viewModel.onInstallError(
                                    message = e.message
                                        ?: "Compatible installer return error",
                                    type = InstallErrorType.UNKNOWN,
                                )
                            } finally {
                                // This runs after a successful launch as well as after
                                // onInstallError, so the view model is told the dialog is
                                // dismissed either way.
                                viewModel.onDismissed()
                            }
                        }

                        is InstallTarget.PackageInstaller -> {
                            try {
                                // The system confirmation screen is opened with the target's
                                // action, and the session id is passed under
                                // PackageInstaller.EXTRA_SESSION_ID.
                                val intent = Intent(
                                    result.action,
                                ).apply {
                                    putExtra(
                                        PackageInstaller.EXTRA_SESSION_ID,
                                        result.sessionId,
                                    )
                                }
                                delegate.systemInstallerLauncher.launch(intent, options = null)
                            } catch (e: ActivityNotFoundException) {
                                viewModel.onInstallError(
                                    message = e.message
                                        ?: "Package installer confirmation dialog not found",
                                    type = InstallErrorType.UNKNOWN,
                                )
                            } finally {
                                viewModel.onDismissed()
                            }
                        }
                    }
                }
            }
        }
    }
}
