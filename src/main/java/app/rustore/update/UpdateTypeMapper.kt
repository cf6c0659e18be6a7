package app.rustore.update

import ru.vk.store.feature.rustore.update.api.domain.UpdateType

/**
 * The update type as the string that analytics events and the stored task carry.
 */
class UpdateTypeMapper {
    fun toTypeString(type: UpdateType): String = type.toTypeString()

    fun parseUpdateType(type: String): UpdateType = app.rustore.update.parseUpdateType(type)
}
