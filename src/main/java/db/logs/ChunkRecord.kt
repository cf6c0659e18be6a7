/*
 * One log chunk. ChunkSyncWorker binds position to dateTime and bytes to encryptedMessage.
 */
package db.logs

class ChunkRecord(
    val position: Long,
    val bytes: ByteArray
)
