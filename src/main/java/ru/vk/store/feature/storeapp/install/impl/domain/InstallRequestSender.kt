package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue

/**
 * Sends install requests to the request queue.
 */
internal class InstallRequestSender(
    private val installRequestRepository: InstallRequestQueue
) {
    fun send(request: InstallRequest) = installRequestRepository.enqueue(request)
}
