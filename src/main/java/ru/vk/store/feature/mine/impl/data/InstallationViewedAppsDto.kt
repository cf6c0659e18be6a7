/*
 * Serializable wrapper for the viewed-app records. The list is protobuf field 1 and decodes to
 * empty when that field is absent.
 */
package ru.vk.store.feature.mine.impl.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class InstallationViewedAppsDto(
    @ProtoNumber(number = 1)
    val viewedApps: List<InstallationViewedAppDto> = emptyList(),
)
