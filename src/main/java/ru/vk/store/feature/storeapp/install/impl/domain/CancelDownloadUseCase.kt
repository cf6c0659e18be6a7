/*
 * Turns a cancel-download callback into an InstallRequest.CancelDownload and hands it to
 * InstallRequestQueue.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import analytics.events.ScreenPoint
import app.install3.ScreenAnalyticsParams.putScreenPointParams
import installapi.CancelDownloadCallback
import app.install.data.InstallRequestQueue

internal class CancelDownloadUseCase(
    private val installRequestRepository: InstallRequestQueue
) : CancelDownloadCallback {

    override operator fun invoke(
        packageName: String,
        screenPoint: ScreenPoint?,
        params: Map<String, String>
    ) {
        // With no screen point, the caller's map is passed on as it is; otherwise a new map
        // holding params plus the screen-point entries is built, so params itself stays unchanged.
        val paramsWithScreen = if (screenPoint == null) params
        else buildMap<String, String> {
            putAll(params)
            putScreenPointParams(this, screenPoint)
        }
        val request = InstallRequest.CancelDownload(packageName, paramsWithScreen)

        installRequestRepository.enqueue(request)
    }
}
