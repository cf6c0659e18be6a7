/*
 * Carries one analytics event as a flat record: identifiers, screen and tab context, user and
 * device data, date and time strings, free-form string parameters and a priority flag.
 */
package ru.vk.store.lib.analytics.system.altcraft.data.remote

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer for this class. No field has a default,
 * so decoding fails when any field is missing.
 */
@Serializable
internal data class AltCraftEventDto(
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
    val maxPriority: Boolean
)
