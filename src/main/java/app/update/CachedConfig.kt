/*
 * Holds a nullable ConfigSource; null stands for a failed load.
 */
package app.update

import app.config.ConfigSource

class CachedConfig(
    val config: ConfigSource?,
)
