/*
 * Serializable app entry from a push message, whose minSdk defaults to null when omitted.
 */
package ru.vk.store.feature.storeapp.newer.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class PushMessageAppDto(
    val pkg: String,
    val verCode: Long,
    val minSdk: Int? = null
)
