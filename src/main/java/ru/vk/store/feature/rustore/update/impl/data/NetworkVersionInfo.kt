/*
 * Serializable version data: minimum and latest versions, name, sizes.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

/**
 * deviceChannelType defaults to null when the payload omits it.
 */
@Serializable
data class NetworkVersionInfo(
    val minVersion: String,
    val latestVersion: String,
    val latestVersionName: String,
    val updatedAt: String,
    val size: Long,
    val patchSize: Long?,
    val deviceChannelType: String? = null,
)
