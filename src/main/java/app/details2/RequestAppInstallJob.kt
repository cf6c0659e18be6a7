package app.details2

import androidx.lifecycle.viewModelScope
import app.install.error.ApkSource
import app.analytics3.DefaultAnalyticsConfig
import app.install5.InstallRequest
import kotlinx.coroutines.launch

internal fun AppDetailsViewModel.requestAppInstall(extraAnalyticsParams: Map<String, String>) {
    viewModelScope.launch {
        // Returns without installing or signalling anything when the package is absent from the
        // local store data.
        val app = storeAppLocalDataSource.getAppById(packageName) ?: return@launch
        // The install always goes at the normal priority, together with the screen's appContext
        // (the empty screen point when there is none).
        installActionDelegate.install(
            InstallRequest(
                storeApp = app,
                screenPoint = appContext ?: DefaultAnalyticsConfig.DEFAULT,
                extraAnalyticsParams = extraAnalyticsParams,
                priority = ApkSource.InstallAppMode,
            )
        )
    }
}
