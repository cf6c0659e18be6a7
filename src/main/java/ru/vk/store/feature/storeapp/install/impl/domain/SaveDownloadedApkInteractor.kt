/*
 * Queues a request to save the downloaded APK for a package name on the install request queue.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue

internal class SaveDownloadedApkInteractor(
    private val installRequestRepository: InstallRequestQueue,
) {

    fun saveDownloadedApk(packageName: String) {
        installRequestRepository.enqueue(InstallRequest.SaveDownloadedApk(packageName))
    }
}
