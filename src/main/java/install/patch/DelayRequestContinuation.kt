/*
 * Defers a user-reaction request: invoking it suspends for delayMillis, then enqueues the stored
 * reaction through the ReactionHandler's request repository.
 */
package install.patch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest

class DelayRequestContinuation(
    val delayMillis: Long,
    val useCase: ReactionHandler,
    val reaction: InstallRequest.RecognizeUserReaction,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this wait, the enqueue below never runs.
        delay(delayMillis)
        useCase.installRequestRepository.enqueue(reaction)
    }
}
