package storage.file

import app.config.ConfigSource
import app.config5.DataId
import logging.Logger2
import storage.JsonFileStorage
import storage.TrackerIdStorage

/**
 * The stored config data of each id (shared, or one account's): reads and writes it, and tells
 * whether it is still valid for the current tracker app id. [legacyCache] is only read, for data
 * that older versions stored before the JSON files.
 */
class UpdateChecker(
    jsonStorage: JsonFileStorage,
    private val legacyCache: FileCacheStorage,
    private val trackerIds: TrackerIdStorage,
    private val logger: Logger2,
) {
    @JvmField
    val fileCache: BaseFileCache = jsonStorage

    /** True when data fetched for the current tracker id is stored already (so a store is an update). */
    fun hasChanged(id: DataId): Boolean = check(id)

    fun hasChangedForUser(id: DataId, userId: String): Boolean = checkForKey(id, userId)

    /** Whether the shared data of [id] is valid; false sends it to be fetched again. */
    fun check(id: DataId): Boolean = synchronized(fileCache) { valid(id, null) }

    fun checkForKey(id: DataId, key: String): Boolean = synchronized(fileCache) { valid(id, key) }

    // An account's data is written straight to its file (BaseDefaultLogic.retrieveUserData), with
    // no tracker id beside it: there the file alone counts.
    private fun valid(id: DataId, userId: String?): Boolean {
        val file = fileCache.getDataFile(id, userId)
        return file.exists() && (userId != null || trackerIds.matches(file))
    }

    fun store(id: DataId, data: ConfigSource) = store(id, null, data)

    fun store(id: DataId, userId: String?, data: ConfigSource) {
        synchronized(fileCache) {
            val file = fileCache.getDataFile(id, userId)
            logger.info("UpdateChecker", "Put new data to file $file")
            // The tracker id is recorded only beside data that was written.
            if (fileCache.writeData(file, data)) trackerIds.write(file)
        }
    }

    /** The stored data of [id] (of [userId]'s account when given), or null when there is none. */
    fun read(id: DataId, userId: String?): ConfigSource? = synchronized(fileCache) {
        fileCache.readFile(fileCache.getDataFile(id, userId))
            ?: legacyCache.getDataFile(id, userId).takeIf { it.exists() }?.let { legacyCache.readFile(it) }
    }
}
