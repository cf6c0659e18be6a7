/*
 * Reads and writes the auto-update flag through the DataStore held by an
 * ActivityResultRegistryProvider, which must have been built with its DataStore constructor or the
 * casts fail.
 */
package app.update.tv

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto
import java.util.Optional
import java.util.function.Function

public class AutoUpdateEnabledRepository(
    public val storage: ActivityResultRegistryProvider,
) {

    public suspend fun isAutoUpdateEnabled(): Optional<Boolean> {
        // first() takes only the value stored at the time of the call; with no stored config the
        // result is Optional.empty.
        return AutoUpdateEnabledFlow((storage.source as DataStore<Optional<AutoUpdateConfigDto>>).data).first()
    }

    public suspend fun setAutoUpdateEnabled(isEnabled: Boolean) {
        // The whole stored config is replaced by a DTO built from isEnabled alone.
        AutoUpdateConfigDto(autoUpdateEnabled = isEnabled).let {
            (storage.source as DataStore<Optional<AutoUpdateConfigDto>>).updateData(
                AutoUpdateConfigLoader(it)
            )
        }
    }

    public class AutoUpdateEnabledMapper : Function<AutoUpdateConfigDto, Boolean> {
        override fun apply(autoUpdateConfig: AutoUpdateConfigDto): Boolean {
            return AutoUpdateEnabledProperty.AUTO_UPDATE_ENABLED.get(autoUpdateConfig)
        }
    }
}
