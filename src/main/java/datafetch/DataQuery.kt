package datafetch

import app.config5.Environment2
import app.analytics.ParamCollector
import app.config.ConfigSource

/**
 * Data query for config request
 * [Data class] contains data necessary to build HTTP request
 * @param version - config version
 * @param condition - condition string
 * @param segments - user segments map
 * @param environment - application environment
 * @param userId - user id
 * @param userConfig - user configuration
 * @param fingerprints - fingerprint collectors list
 */
data class DataQuery(
    val version: Int,
    val condition: String,
    val segments: Map<String, String>,
    val environment: Environment2,
    val userId: String,
    val userConfig: ConfigSource?,
    val fingerprints: ArrayList<ParamCollector>
)
