/*
 * Holds one remote config entry as a key and its string value.
 */
package config.remote

data class RemoteConfig(
    val key: String,
    val value: String,
)
