/*
 * Waits delayRequest milliseconds inside a coroutine launched in the caller's scope before
 * enqueueing a RecognizeUserReaction request, so cancelling that scope before the delay ends means
 * the request is never enqueued.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayRequestUseCase(
    private val installRequestRepository: InstallRequestQueue
) {

    // Ставит запрос в очередь после задержки, не блокируя вызывающего
    operator fun invoke(scope: CoroutineScope, delayRequest: Long, request: InstallRequest.RecognizeUserReaction) {
        scope.launch {
            delay(delayRequest)
            installRequestRepository.enqueue(request)
        }
    }
}
