/*
 * Decoded review notice payload: the title is required, and the body may be absent.
 */
package ru.vk.store.feature.notification.center.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class RuStoreNoticeReviewBodyDto(
    val title: String,
    val body: String? = null,
)
