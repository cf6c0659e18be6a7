/*
 * Serializable record of whether one package at a given version code was viewed.
 */
package ru.vk.store.feature.mine.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class InstallationViewedAppDto(
    val packageName: String,
    val versionCode: Long,
    val viewed: Boolean,
)
