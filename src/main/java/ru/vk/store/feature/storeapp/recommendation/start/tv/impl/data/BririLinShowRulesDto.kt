/*
 * Serializable optional interval, maximum-count and reshow-on-new-apps settings; any omitted field
 * decodes to null.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class BririLinShowRulesDto(
    val intervalMinutes: Int? = null,
    val maxShowCount: Int? = null,
    val reshowOnNewApps: Boolean? = null
)
