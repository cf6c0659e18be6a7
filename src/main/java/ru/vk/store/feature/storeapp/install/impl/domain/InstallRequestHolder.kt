package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue

/**
 * Hands the install dialogs' requests (user reactions, results) to the install queue.
 */
internal class InstallRequestHolder(
    private val installRequestRepository: InstallRequestQueue
) {
    val installRequests: InstallRequestQueue get() = installRequestRepository
}
