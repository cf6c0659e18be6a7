/*
 * Handles a reported package by enqueuing a clearing request with afterSuccess false, unlike the
 * success-driven clearing that sets it true.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.error.StateListener
import app.install.data.InstallRequestQueue

internal class PerformClearingUseCase(
    private val installRequestRepository: InstallRequestQueue
) : StateListener {

    override fun report(packageName: String) {
        installRequestRepository.enqueue(
            InstallRequest.PerformClearing(
                packageName = packageName,
                afterSuccess = false
            )
        )
    }
}
