/*
 * Cancels an ongoing update download by queueing a CancelDownloading action with the update
 * request repository.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.rustore.update.InstallRequestQueue
import update.CancelUpdateDownloadingUseCase

internal class CancelUpdateUseCase(
    private val updateRequestRepository: InstallRequestQueue
) : CancelUpdateDownloadingUseCase {

    override fun invoke() {
        updateRequestRepository.install(action = UpdateAction.CancelDownloading)
    }
}
