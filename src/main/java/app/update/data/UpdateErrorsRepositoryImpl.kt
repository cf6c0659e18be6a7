/*
 * Keeps one update-compatibility record per key in a DataStore and converts the records to domain
 * values. loadState reads the current snapshot and maps each DTO by its type name. saveState and
 * deleteState each read the snapshot, change one entry and write the whole map back. A mutex
 * shared by all instances keeps two such read-modify-write sequences from overlapping.
 */
package app.update.data

import app.update3.Gateway
import app.update3.UpdateCompatibility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import ru.vk.store.feature.installedapp.update.api.domain.IncompatibleReason
import ru.vk.store.feature.installedapp.update.impl.domain.UpdateErrorType

class UpdateErrorsRepositoryImpl(
    private val dataSource: UpdateErrorsHolder,
    private val errorMapper: UpdateErrorMapper,
) : Gateway {

    override suspend fun loadState(): Map<String, UpdateCompatibility> {
        return dataSource.dataStore.data.first().errors.mapValues { (_, errorDto) ->
            when (UpdateErrorType.entries.find { it.name == errorDto.type } ?: UpdateErrorType.UNKNOWN) {
                UpdateErrorType.UNKNOWN -> UpdateCompatibility.Unknown
                UpdateErrorType.SIGNATURE_MISMATCH ->
                    UpdateCompatibility.SignatureMismatch(
                        installedVersionCode = errorDto.installedVersionCode,
                        targetVersionCode = errorDto.targetVersionCode,
                    )
                UpdateErrorType.INCOMPATIBLE -> {
                    // An unrecognized incompatible reason falls back to INSTALL_INCOMPATIBLE, and
                    // recordedAtMillis is read as epoch milliseconds.
                    UpdateCompatibility.Incompatible(
                        installedVersionCode = errorDto.installedVersionCode,
                        targetVersionCode = errorDto.targetVersionCode,
                        reason = IncompatibleReason.entries.find { it.name == errorDto.incompatibleReason } ?: IncompatibleReason.INSTALL_INCOMPATIBLE,
                        recordedAt = Instant.fromEpochMilliseconds(errorDto.recordedAtMillis),
                    )
                }
            }
        }
    }

    override suspend fun saveState(key: String, entity: UpdateCompatibility) {
        mutex.withLock {
            val currentErrors = dataSource.dataStore.data.first()
            // Adding the pair replaces any existing entry for the same key, so a second save for a
            // key overwrites the first.
            val updatedErrors = currentErrors.copy(errors = currentErrors.errors + (key to errorMapper.toDto(entity)))
            // The new map is built from the snapshot read above, so without the lock a concurrent
            // save or delete could be lost.
            dataSource.dataStore.updateData { updatedErrors }
        }
    }

    override suspend fun deleteState(key: String) {
        mutex.withLock {
            val currentErrors = dataSource.dataStore.data.first()
            val updatedErrors = currentErrors.copy(
                errors = currentErrors.errors.toMutableMap()
                    .apply { remove(key) }.toMap(),
            )
            dataSource.dataStore.updateData { updatedErrors }
        }
    }

    private companion object {
        // Shared by all instances so that writes to the same storage do not interleave.
        val mutex = Mutex()
    }
}
