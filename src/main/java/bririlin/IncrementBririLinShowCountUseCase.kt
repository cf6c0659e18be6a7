/*
 * Records one more showing in the stored status in a single update: showCount goes up by one and
 * lastShownAt becomes the current system time.
 */
package bririlin

import recommendation.start.data.StatusRepository
import kotlin.time.Clock

internal class IncrementBririLinShowCountUseCase(
    private val statusRepository: StatusRepository,
) {
    suspend operator fun invoke() {
        statusRepository.update { status ->
            status.copy(
                showCount = status.showCount + 1,
                lastShownAt = Clock.System.now(),
            )
        }
    }
}
