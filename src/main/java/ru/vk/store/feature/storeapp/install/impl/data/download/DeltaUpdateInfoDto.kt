/*
 * Serializable delta-update descriptor: location, size, hash and algorithm, plus expected result
 * APK hashes.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

/**
 * Only normApkHash may be absent when decoding.
 */
@Serializable
data class DeltaUpdateInfoDto(
    val url: String,
    val size: Long,
    val hash: String,
    val algorithm: String,
    val finalApkHash: String?,
    val normApkHash: String? = null,
)
