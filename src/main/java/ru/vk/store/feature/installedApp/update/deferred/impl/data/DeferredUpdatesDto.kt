/*
 * Protobuf-serializable record storing lastShownTime under field number 2, defaulting to 0 when
 * absent.
 */
package ru.vk.store.feature.installedApp.update.deferred.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class DeferredUpdatesDto(
    @ProtoNumber(2) val lastShownTime: Long = 0L,
) {
    companion object
}
