/*
 * Handles the clean callback by queueing an UpdateAction.Clean with the update request repository.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.rustore.update.InstallRequestQueue
import update.UpdateCleanListener

internal class FailUpdateUseCase(
    private val updateRequestRepository: InstallRequestQueue
) : UpdateCleanListener {

    override fun clean() {
        updateRequestRepository.install(action = UpdateAction.Clean)
    }
}
