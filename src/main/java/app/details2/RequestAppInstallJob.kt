package app.details2

import androidx.lifecycle.viewModelScope
import app.install.error.ApkSource
import app.install5.InstallRequest2
import kotlinx.coroutines.launch

internal fun AppDetailsViewModel.requestAppInstall(extraAnalyticsParams: Map<String, String>) {
    viewModelScope.launch {
        // Returns without installing or signalling anything when the package is absent from the
        // local store data.
        val app = storeAppLocalDataSource.getAppById(packageName) ?: return@launch
        // The install always uses the store as the APK source, together with the screen's
        // appContext.
        installActionDelegate.install(
            InstallRequest2(
                app = app,
                appContext = appContext,
                extraAnalyticsParams = extraAnalyticsParams,
                apkSource = ApkSource.Store,
            )
        )
    }
}
