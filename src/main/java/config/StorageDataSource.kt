package config

import app.config.ConfigSource
import app.config5.DataId

/** The config data last fetched for an id, as stored on the device (shared, or one account's). */
interface StorageDataSource {
    fun loadById(id: DataId): ConfigSource

    fun load(id: DataId, userId: String): ConfigSource
}
