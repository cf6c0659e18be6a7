/*
 * Builds an InstallErrorViewModel from the navigation args and the services held by the install
 * feature component, whatever class is requested.
 */
package install.error.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.install4.InstallAppComponent
import app.ui.factory.AppComponent
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingErrorDialogNavArgs

/**
 * ViewModel factory for InstallErrorViewModel.
 */
class ViewModelFactory(
    private val appComponent: AppComponent,
    private val navArgs: InstallingErrorDialogNavArgs,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so asking this factory for another view model type returns an
     * InstallErrorViewModel that fails at the caller's cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // appComponent must be an InstallAppComponent; any other implementation throws
        // ClassCastException when the view model is first created.
        val component = appComponent as InstallAppComponent
        return InstallErrorViewModel(
            args = navArgs,
            router = component.navigator,
            uninstallUseCase = component.analyticsFeature,
            storeAppInstaller = component.installFeature,
            packageInfoRepository = component.statusFeature,
            storeAppLocalDataSource = component.storeAppRepository,
            installAnalytics = component.pointFeature,
            screenPoint = component.screenPoint,
        ) as T
    }
}
