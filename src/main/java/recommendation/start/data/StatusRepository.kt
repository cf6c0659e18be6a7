package recommendation.start.data

import androidx.datastore.core.DataStore
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto
import bririlin.BririLinStatus

@OptIn(ExperimentalTime::class)
class StatusRepository(
    private val dataStore: DataStore<BririLinStatusDto>,
    private val statusMapper: StatusMapper,
) {

    /** The stored status itself, for writes that replace it whole. */
    val store: DataStore<BririLinStatusDto> get() = dataStore

    suspend fun get(): BririLinStatus {
        // One-off snapshot; writes made after this call are not seen.
        val dto = dataStore.data.first()
        return BririLinStatus(
            showCount = dto.showCount,
            lastShownAt = Instant.fromEpochMilliseconds(dto.lastShownAt),
            accepted = dto.accepted,
        )
    }

    /** Writes the status that update returns for the stored one, in one data-store transaction. */
    suspend fun update(update: suspend (BririLinStatus) -> BririLinStatus) {
        dataStore.updateData(StatusUpdateLambda(this, update)::invoke)
    }
}
