/*
 * Builds the download-error view model for Compose's viewModel() call. It takes the dependencies
 * from the install component and pairs them with the dialog args.
 */
package install.error.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.install4.InstallAppComponent
import app.ui.factory.AppComponent
import ru.vk.store.feature.install.dialogs.api.presentation.DownloadingErrorDialogArgs

class DownloadingErrorDialogViewModelFactory(
    private val component: AppComponent,
    private val args: DownloadingErrorDialogArgs,
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always returns this view model, cast unchecked to T. The component
     * must be an InstallAppComponent, or the cast below throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = component as InstallAppComponent
        return install.error.dialogs.DownloadingErrorDialogViewModel(
            args,
            appComponent.navigationRouter,
            appComponent.storeAppRepository,
            appComponent.statusFeature,
            appComponent.analyticsFeature,
            appComponent.installFeature,
            appComponent.pointFeature,
            appComponent.screenPoint,
        ) as T
    }
}
