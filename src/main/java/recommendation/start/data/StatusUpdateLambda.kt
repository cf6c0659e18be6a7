/*
 * Adapts a domain-level status update into a DataStore transform: the stored DTO becomes a
 * BririLinStatus, goes through the caller's update function, and the result is converted back into
 * a DTO.
 */
package recommendation.start.data

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto
import bririlin.BririLinStatus

@OptIn(ExperimentalTime::class)
class StatusUpdateLambda(
    private val repository: StatusRepository,
    private val update: suspend (BririLinStatus) -> BririLinStatus,
) {

    suspend operator fun invoke(dto: BririLinStatusDto): BririLinStatusDto {
        // The DTO holds lastShownAt as epoch milliseconds, so a stored 1500 becomes an instant 1.5
        // s after the epoch and converts back to 1500.
        val status = BririLinStatus(
            showCount = dto.showCount,
            lastShownAt = Instant.fromEpochMilliseconds(dto.lastShownAt),
            accepted = dto.accepted,
        )
        val updatedStatus = update(status)
        return BririLinStatusDto(
            showCount = updatedStatus.showCount,
            lastShownAt = updatedStatus.lastShownAt.toEpochMilliseconds(),
            accepted = updatedStatus.accepted,
        )
    }
}
