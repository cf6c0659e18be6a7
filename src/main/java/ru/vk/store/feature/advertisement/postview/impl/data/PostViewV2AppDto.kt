/*
 * Pairs an app's package name with its maximum click delay in seconds.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class PostViewV2AppDto(
    val packageName: String,
    val maxClickDelaySec: Int,
)
