/*
 * Shows the dialog for a failed download. It uses the injected view model if one is given;
 * otherwise it gets the install component from the hosting activity and builds the view model
 * through a factory that holds the args. It then picks the dialog layout by error type, and its
 * buttons and dismiss call back into the view model, which handles reinstalling and closing.
 */
package install.error.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.cards.showConfirmDialog
import storeapp.details.mapping.formattedStringResource
import storeapp.details.mapping.stringResource
import app.install4.InstallAppComponent
import featureprovider.ScopedFeatureProvider
import ru.vk.store.feature.install.dialogs.api.presentation.DownloadingErrorDialogArgs
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.tv.R

@Composable
fun DownloadingErrorDialog(
    args: DownloadingErrorDialogArgs,
    viewModel: install.error.dialogs.DownloadingErrorDialogViewModel? = null,
) {
    val vm = viewModel ?: run {
        // The feature component comes from the hosting activity.
        val context = LocalContext.current
        // Throws an error naming the context's class when the context does not implement
        // ScopedFeatureProvider.
        val featureProvider = context as? ScopedFeatureProvider
            ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class.simpleName}")
        // The key is a constant class, so the component lookup runs once and is kept across
        // recompositions.
        val component = remember(InstallAppComponent::class) {
            featureProvider.getComponent(InstallAppComponent::class)
        }
        // The factory runs only when no view model of this type exists yet for the owner, so the
        // view model keeps the args from the first composition.
        viewModel<install.error.dialogs.DownloadingErrorDialogViewModel>(
            factory = install.error.dialogs.DownloadingErrorDialogViewModelFactory(component, args),
        )
    }

    when (args.errorType) {
        // Only this case offers a confirm button, and it starts the uninstall-then-install flow.
        DownloadErrorType.SIGNATURES_MISMATCH -> {
            showConfirmDialog(
                onDismissRequest = vm::close,
                title = formattedStringResource(R.string.storeapp_tv_download_error_dialog_title_default, args.appName),
                message = stringResource(R.string.storeapp_tv_install_error_dialog_message_conflict),
                confirmText = stringResource(R.string.storeapp_tv_install_error_dialog_conflict_agree),
                dismissText = stringResource(R.string.storeapp_tv_install_cancel),
                onConfirm = vm::reinstall,
            )
        }

        // Every other error type shares one generic title and message with only a dismiss button,
        // and dismissing just closes the dialog.
        DownloadErrorType.UNKNOWN,
        DownloadErrorType.NETWORK,
        DownloadErrorType.PREVENTIVE_STORAGE,
        DownloadErrorType.STORAGE,
        DownloadErrorType.ALREADY_INSTALLED,
        DownloadErrorType.ROLLOUT_STOPPED,
        DownloadErrorType.NO_SUITABLE_INSTALLATION_FILES,
        DownloadErrorType.CHECKSUM_MISMATCH,
        DownloadErrorType.ABI_MISMATCH,
        DownloadErrorType.SDK_VERSION_INCOMPATIBLE -> showConfirmDialog(
            onDismissRequest = vm::close,
            title = stringResource(R.string.storeapp_tv_install_download_error_dialog_title),
            message = stringResource(R.string.storeapp_tv_install_download_error_dialog_description),
            dismissText = stringResource(R.string.storeapp_tv_install_got_it)
        )
    }
}
