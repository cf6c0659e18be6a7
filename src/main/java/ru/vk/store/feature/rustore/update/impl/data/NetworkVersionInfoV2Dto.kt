/*
 * Serializable version data with the same fields as NetworkVersionInfo, minus deviceChannelType.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class NetworkVersionInfoV2Dto(
    val minVersion: String,
    val latestVersion: String,
    val latestVersionName: String,
    val updatedAt: String,
    val size: Long,
    val patchSize: Long?,
)
