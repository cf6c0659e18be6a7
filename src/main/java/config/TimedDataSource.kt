package config

import app.config.ConfigSource
import app.config5.DataId

/**
 * The config the app reads: the stored data laid over the local layers (defaults, fallback file,
 * providers). [merge] and [save] lay freshly fetched data over them (shared, or one account's).
 */
interface TimedDataSource {
    fun loadById(id: DataId): ConfigSource

    fun load(id: DataId, userId: String): ConfigSource

    fun merge(id: DataId, data: ConfigSource): ConfigSource

    fun save(id: DataId, userId: String, data: ConfigSource): ConfigSource
}
