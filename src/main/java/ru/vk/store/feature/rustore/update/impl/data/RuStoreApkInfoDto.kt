/*
 * Serializable download descriptor: APK URL and its size in bytes.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class RuStoreApkInfoDto(
    val apkUrl: String,
    val apkSizeInBytes: Long,
)
