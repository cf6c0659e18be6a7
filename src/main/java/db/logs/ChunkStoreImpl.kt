/*
 * Both methods run inside a suspending write transaction on the Room database. write inserts
 * through one shared ChunkSyncWorker, which stores position as dateTime and bytes as
 * encryptedMessage.
 */
package db.logs

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class ChunkStoreImpl(private val database: RoomDatabase) : ChunkStore {
    private val worker = ChunkSyncWorker()

    override suspend fun write(record: ChunkRecord) {
        performSuspending(database, false, true) { connection ->
            worker.insert(connection, record)
        }
    }

    override suspend fun removeBefore(cutoffTime: Long) {
        performSuspending(database, false, true, DeleteLogsBeforeFunction(cutoffTime))
    }
}
