/*
 * Holds one analytics event with its session, screen, user and environment context, free-form
 * string params, a priority flag and a hash, as a serializable record.
 */
package ru.vk.store.lib.analytics.system.altcraft.data.remote

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field is present.
 */
@Serializable
data class AltCraftEventDtoSigned(
    val id: String,
    val sessionId: String,
    val screenName: String,
    val eventName: String,
    val tabName: String,
    val previousScreen: String,
    val previousEventId: String,
    val userId: String,
    val vkId: String,
    val fingerprint: String,
    val env: String,
    val kidMode: String,
    val type: String,
    val date: String,
    val time: String,
    val product: String,
    val eventParams: Map<String, String>,
    val maxPriority: Boolean,
    val hash: String
)
