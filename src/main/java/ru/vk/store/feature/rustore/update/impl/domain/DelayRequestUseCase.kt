/*
 * Queues a RecognizeUserReaction action either at once or after a delay.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.rustore.update.InstallRequestQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayRequestUseCase(
    private val updateRequestRepository: InstallRequestQueue
) {

    /**
     * A positive delayTime queues the action from a coroutine in sideEffectScope after that many
     * milliseconds, so cancelling the scope first drops it. Zero or a negative value queues it at
     * once.
     */
    operator fun invoke(
        request: UpdateAction.RecognizeUserReaction,
        delayTime: Long,
        sideEffectScope: CoroutineScope
    ) {
        if (delayTime > 0) {
            sideEffectScope.launch {
                delay(delayTime)
                updateRequestRepository.install(action = request)
            }
        } else {
            updateRequestRepository.install(action = request)
        }
    }
}
