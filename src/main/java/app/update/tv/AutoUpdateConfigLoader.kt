/*
 * Serves as a DataStore update transform that ignores the current value and replaces it with the
 * config given at construction, wrapped by Optional.of.
 */
package app.update.tv

import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto
import java.util.Optional

internal class AutoUpdateConfigLoader(
    private val config: AutoUpdateConfigDto
) : suspend (Optional<AutoUpdateConfigDto>) -> Optional<AutoUpdateConfigDto> {
    override suspend fun invoke(currentConfig: Optional<AutoUpdateConfigDto>): Optional<AutoUpdateConfigDto> =
        Optional.of(config)
}
