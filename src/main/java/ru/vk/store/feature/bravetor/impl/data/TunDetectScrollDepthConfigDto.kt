/*
 * Serializable holder of optional integer depths for search, interesting and recommendation.
 */
package ru.vk.store.feature.bravetor.impl.data

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
internal data class TunDetectScrollDepthConfigDto(
    val search: Int? = null,
    val interesting: Int? = null,
    val recommendation: Int? = null,
)
