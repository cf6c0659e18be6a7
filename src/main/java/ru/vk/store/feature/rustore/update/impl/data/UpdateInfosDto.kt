/*
 * Pairs a target version with APK file info and nullable patch info.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfosDto(
    val targetVersion: Long,
    val apkInfo: UpdateInfoDto,
    val patchInfo: UpdateInfoDto?
)
