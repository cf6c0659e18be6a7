/*
 * JSON config listing slot ids and per-app click delay limits.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class PostViewV2ConfigDto(
    val slotIds: List<Int>,
    val apps: List<PostViewV2AppDto>,
)
