/*
 * Shows a confirm dialog for a failed app install, picking its title, message and button labels
 * from the install error type in the navigation args. The view model comes from the hosting
 * activity's feature component and is keyed by the args. Both dialog callbacks go to that view
 * model: confirming runs the recovery action for the type and then navigates up, while dismissing
 * only navigates up. All strings come from ResourceStringProvider, and only the titles are
 * formatted with the app name.
 */
package install.error.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.cards.showConfirmDialog
import app.install4.InstallAppComponent
import featureprovider.ScopedFeatureProvider
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingErrorDialogNavArgs
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.tv.R
import storeapp.details.mapping.ResourceStringProvider

@Composable
fun InstallErrorDialog(
    args: InstallingErrorDialogNavArgs,
    // By default the view model is built from the component provided by the hosting activity
    feature: InstallErrorViewModel = run {
        val componentClass = InstallAppComponent::class
        val context = LocalContext.current
        // The cast is checked: an activity that does not implement ScopedFeatureProvider fails
        // here with an IllegalStateException naming the context's class, before any view model is
        // made.
        val featureProvider = context as? ScopedFeatureProvider
            ?: error(
                "Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: " +
                    context::class.simpleName,
            )
        // remember keeps the looked-up component across recompositions, so getFeature runs once
        // while this dialog stays composed, since the key class is a constant.
        val component = remember(componentClass) { featureProvider.getFeature(componentClass) }
        // The owner is the activity, which keeps each instance after its dialog closes: keyed on
        // the args, so each error's dialog acts on its own navArgs.
        viewModel<InstallErrorViewModel>(
            key = args.toString(),
            factory = ViewModelFactory(
                appComponent = component,
                navArgs = args,
            ),
        )
    },
) {
    // Each when below is used as an expression with no else branch, so adding an InstallErrorType
    // constant stops compilation until it is placed in the title, message and confirm-label
    // mappings.
    showConfirmDialog(
        title = when (args.errorType) {
            InstallErrorType.BLOCKED -> {
                // Titles are the only formatted strings: each passes args.appName into its
                // resource, so the dialog names the app that failed to install.
                ResourceStringProvider.getFormattedStringResource(
                    R.string.storeapp_tv_install_error_dialog_title_blocked,
                    args.appName,
                )
            }

            InstallErrorType.CONFLICT -> {
                ResourceStringProvider.getFormattedStringResource(
                    R.string.storeapp_tv_download_error_dialog_title_default,
                    args.appName,
                )
            }

            // All remaining types, the developer verification ones included, share the default
            // install error title; only BLOCKED and CONFLICT have their own.
            InstallErrorType.INVALID,
            InstallErrorType.BAD_DEX_METADATA,
            InstallErrorType.STORAGE,
            InstallErrorType.INCOMPATIBLE,
            InstallErrorType.VERSION_DOWNGRADE,
            InstallErrorType.ABORTED,
            InstallErrorType.INVALID_CONFIRM_INTENT,
            InstallErrorType.UNKNOWN,
            InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
            InstallErrorType.INSTALL_FILES_LOSS,
            InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN,
            InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
            InstallErrorType.DEVELOPER_VERIFICATION_BLOCKED,
            -> {
                ResourceStringProvider.getFormattedStringResource(
                    R.string.storeapp_tv_install_error_dialog_title_default,
                    args.appName,
                )
            }
        },
        message = when (args.errorType) {
            // Messages take no format arguments, so they never contain the app name.
            InstallErrorType.BLOCKED -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_blocked,
                )
            }

            InstallErrorType.CONFLICT -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_conflict,
                )
            }

            // Seven types, UNKNOWN among them, fall back to the generic invalid message, while
            // STORAGE, INCOMPATIBLE and INSTALL_FILES_LOSS each get a specific one.
            InstallErrorType.INVALID,
            InstallErrorType.BAD_DEX_METADATA,
            InstallErrorType.VERSION_DOWNGRADE,
            InstallErrorType.ABORTED,
            InstallErrorType.INVALID_CONFIRM_INTENT,
            InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
            InstallErrorType.UNKNOWN,
            -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_invalid,
                )
            }

            InstallErrorType.STORAGE -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_storage,
                )
            }

            InstallErrorType.INCOMPATIBLE -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_incompatible,
                )
            }

            InstallErrorType.INSTALL_FILES_LOSS -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_install_files_loss,
                )
            }

            // An unknown verification result and an unavailable network share the
            // temporary-failure message, unlike DEVELOPER_VERIFICATION_BLOCKED, which has its own.
            InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN,
            InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
            -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_verification_failed_temporary,
                )
            }

            InstallErrorType.DEVELOPER_VERIFICATION_BLOCKED -> {
                ResourceStringProvider.getStringResource(
                    R.string.storeapp_tv_install_error_dialog_message_verification_blocked,
                )
            }
        },
        confirmText = ResourceStringProvider.getStringResource(
            when (args.errorType) {
                // The confirm label matches what agree does for the type: CONFLICT uninstalls and
                // then reinstalls, INSTALL_FILES_LOSS enqueues the install again, and every other
                // type only closes, hence the OK label.
                InstallErrorType.CONFLICT -> {
                    R.string.storeapp_tv_install_error_dialog_conflict_agree
                }

                InstallErrorType.INSTALL_FILES_LOSS -> {
                    R.string.storeapp_tv_install_error_dialog_action_retry
                }

                InstallErrorType.BLOCKED,
                InstallErrorType.INVALID,
                InstallErrorType.BAD_DEX_METADATA,
                InstallErrorType.VERSION_DOWNGRADE,
                InstallErrorType.STORAGE,
                InstallErrorType.INCOMPATIBLE,
                InstallErrorType.ABORTED,
                InstallErrorType.INVALID_CONFIRM_INTENT,
                InstallErrorType.UNKNOWN,
                InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
                InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN,
                InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
                InstallErrorType.DEVELOPER_VERIFICATION_BLOCKED,
                -> {
                    R.string.storeapp_tv_install_error_dialog_action_ok
                }
            },
        ),
        dismissText = (if (args.errorType == InstallErrorType.CONFLICT) R.string.storeapp_tv_install_cancel else null)
            ?.let {
                // Reached only for CONFLICT, whose cancel label is the sole non-null dismissText;
                // every other type passes null and skips this lookup.
                ResourceStringProvider.getStringResource(it)
            },
        onConfirm = feature::agree,
        onDismissRequest = feature::close,
    )
}
