/*
 * Holds a target version, APK info and nullable patch info, with the same fields as
 * UpdateInfosDto.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinkV3Dto(
    val targetVersion: Long,
    val apkInfo: UpdateInfoDto,
    val patchInfo: UpdateInfoDto?
)
