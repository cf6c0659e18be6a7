/*
 * Suspending contract for storing log chunks and removing them by a cutoff time.
 */
package db.logs

interface ChunkStore {
    suspend fun write(record: ChunkRecord)

    suspend fun removeBefore(cutoffTime: Long)
}
