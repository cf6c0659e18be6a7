/*
 * Turns each version callback into a RecognizeUserReaction action on the install request queue,
 * passing the received version as the session id.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.rustore.update.InstallRequestQueue
import update.VersionCallback

internal class CancelUpdateRequestHandler(
    private val updateRequestRepository: InstallRequestQueue,
) : VersionCallback {
    override fun onVersion(
        version: Int,
    ) {
        updateRequestRepository.install(
            action = UpdateAction.RecognizeUserReaction(
                sessionId = version,
            ),
        )
    }
}
