/*
 * Holds all ignored-update entries as one protobuf message; a missing field decodes to an empty
 * list.
 */
package ru.vk.store.feature.installedApp.update.ignore.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class IgnoredAppsUpdatesDto(
    @ProtoNumber(1)
    val ignoredAppsUpdates: List<IgnoredAppUpdateDto> = emptyList(),
)
