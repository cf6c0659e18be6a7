package app.cache.provider

import app.analytics.ParamCollector
import app.config.ConfigSource
import app.config5.OmicronConfig
import datafetch.DataQuery

/**
 * Turns the config data at hand into the query of the next config request: its version, condition
 * (label) and segments (params), with the config's environment and fingerprint collectors.
 */
class DataMapper {
    lateinit var config: OmicronConfig

    @Suppress("UNCHECKED_CAST")
    fun toQuery(data: ConfigSource, userId: String?): DataQuery = DataQuery(
        version = data.version ?: 0,
        condition = data.label ?: "",
        segments = data.params ?: emptyMap(),
        environment = config.environment,
        userId = userId ?: "",
        userConfig = data,
        fingerprints = config.handlers as ArrayList<ParamCollector>,
    )
}
