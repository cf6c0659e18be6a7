/*
 * Reads the stored config data for an id, shared or for one user, and reports the read's duration
 * and a hit or miss to ConfigEvents. A miss yields an empty JsonObjectData, so callers never get
 * null.
 */
package coordination

import app.config.ConfigSource
import app.config.events.ConfigEvents
import app.config5.DataId
import app.config5.JsonObjectData
import config.StorageDataSource
import storage.file.UpdateChecker

/** The fetched data as stored ([UpdateChecker]); empty data when nothing is stored. */
class ConfigState(
    private val updateChecker: UpdateChecker,
    private val configEvents: ConfigEvents,
) : StorageDataSource {

    override fun loadById(id: DataId): ConfigSource {
        val startedAt = System.currentTimeMillis()
        // A null userId selects the shared entry; load passes the account's id instead.
        val data = updateChecker.read(id, null)
        // Timing is reported before hit or miss, for hits and misses alike.
        configEvents.onReadConfigFromCacheTimeSpent(System.currentTimeMillis() - startedAt)
        if (data != null) configEvents.onCacheHit(id) else configEvents.onCacheMiss(id)
        return data ?: JsonObjectData()
    }

    override fun load(id: DataId, userId: String): ConfigSource {
        val startedAt = System.currentTimeMillis()
        val data = updateChecker.read(id, userId)
        configEvents.onReadConfigFromCacheTimeSpent(System.currentTimeMillis() - startedAt)
        if (data != null) configEvents.onCacheHitForUser(id, userId) else configEvents.onCacheMissForUser(id, userId)
        return data ?: JsonObjectData()
    }
}
