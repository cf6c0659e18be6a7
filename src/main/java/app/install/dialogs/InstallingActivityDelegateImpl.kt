/*
 * Connects the install dialogs to a host activity. It registers two activity-result launchers,
 * each with its own callback. It also checks that onCreate is forwarded exactly once before the
 * host reaches STARTED. Download and already-installed errors are shown as snackbars. The error
 * stream comes from a view model that arrives later through a deferred, so the composable observer
 * suspends until that deferred is completed.
 */
package app.install.dialogs

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import installdialogsapi.InstallingActivityDelegate
import app.install6.InstallIntentFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import alnetix.repository.AlneTixRepository
import app.install.presentation.InstallDialogsProvider
import ru.vk.store.feature.install.dialogs.impl.presentation.ErrorEventType
import ru.vk.store.feature.install.dialogs.impl.presentation.InstallingDialogViewModel
import ru.vk.store.tv.R
import ui.snackbar.SnackbarPaddingLocal
import ui.snackbar.SnackbarMessage

internal class InstallingActivityDelegateImpl(
    internal val activity: ComponentActivity,
    internal val installDialogs: InstallDialogsProvider,
    internal val analytics: InstallIntentFactory,
    newAppsRepository: AlneTixRepository,
) : InstallingActivityDelegate {

    /**
     * Only onCreate sets this; the STARTED check in init reads it.
     */
    internal var created = false

    /**
     * ObserveInstallingErrorEvents awaits this, so no error snackbars appear until it is completed
     * with the view model.
     */
    internal val eventsHolder: CompletableDeferred<InstallingDialogViewModel> = CompletableDeferred()

    /**
     * Registration happens at construction because AndroidX requires result launchers to be
     * registered before the activity is started. The delegate must therefore be built no later
     * than the host's onCreate.
     */
    internal val installerLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        InstallerResultCallback(this),
    )

    internal val systemInstallerLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SystemInstallerResultCallback(this),
    )

    init {
        // Once the host is started, onCreate must already have been forwarded to this delegate.
        activity.lifecycleScope.launch {
            // The check runs again on every entry to STARTED, so a host that never forwards
            // onCreate crashes on its first start.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                check(created) { "InstallingActivityDelegate.onCreate must be called in onCreate host activity" }
            }
        }
    }

    @Composable
    override fun ObserveInstallingErrorEvents() {
        val snackbarHostState = SnackbarPaddingLocal.current
        // Keyed on Unit, the collection starts once when the composable enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            eventsHolder.await().events
                .onEach { event ->
                    when (event.type) {
                        // Download errors use the critical snackbar, while already-installed
                        // errors use a plain message with no icon.
                        ErrorEventType.DOWNLOAD -> snackbarHostState.showCritical(
                            activity.getString(R.string.feature_install_dialogs_download_error, event.appName),
                        )

                        ErrorEventType.ALREADY_INSTALLED -> snackbarHostState.show(
                            SnackbarMessage.NoIcon(
                                activity.getString(
                                    R.string.feature_install_dialogs_already_installed_error,
                                    event.appName,
                                ),
                            ),
                        )
                    }
                }
                .launchIn(this)
        }
    }

    override fun onCreate() {
        // A second call throws, so each delegate launches only one view-model collector.
        check(!created) { "onCreate already called from $activity" }
        created = true
        // The collector runs in the activity's lifecycle scope, so it stops when the activity is
        // destroyed.
        activity.lifecycleScope.launch { OnCreateViewModelCollector(activity, this@InstallingActivityDelegateImpl).collect() }
    }
}
