package ru.vk.store.lib.network.settings.data

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so stored data records which subclass was written; renaming a subclass
 * changes the stored form.
 */
@Serializable
internal sealed class NetworkConstraintDto {

    /**
     * Ограничение сети с указанным типом [restrictedType]
     */
    @Serializable
    data class Restricted(val restrictedType: String) : NetworkConstraintDto()

    /**
     * Allow all запросы
     */
    @Serializable
    data object AllowAll : NetworkConstraintDto()
}
