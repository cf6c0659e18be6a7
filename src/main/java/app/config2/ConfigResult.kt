/*
 * Models a config load's outcomes: loaded data, a failure cause, or a timeout.
 */
package app.config2

import app.config.ConfigSource

sealed interface ConfigResult {
    data class Success(val configData: ConfigSource) : ConfigResult
    data class Error(val cause: Throwable) : ConfigResult
    data object Timeout : ConfigResult
}
