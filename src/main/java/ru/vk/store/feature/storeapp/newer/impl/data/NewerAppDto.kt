/*
 * Serializable app record holding a package name, a version code and an update time that may be
 * null.
 */
package ru.vk.store.feature.storeapp.newer.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class NewerAppDto(
    val packageName: String,
    val versionCode: Long,
    val updatedAt: String?
)
