/*
 * Singleton whose DEFAULT_CONFIG is built once, when the object is first initialized, from
 * DefaultValues.defaults.
 */
package defaults

import app.serialization.DefaultValues
import settings.Config
import updates.IgnoredAppUpdatesRepository

object DefaultsHolder : IgnoredAppUpdatesRepository {
    val DEFAULT_CONFIG = Config(
        map = DefaultValues.defaults,
    )
}
