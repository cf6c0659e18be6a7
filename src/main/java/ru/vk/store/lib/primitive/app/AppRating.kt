/*
 * Holds an average user rating and its rating count, and is serializable.
 */
package ru.vk.store.lib.primitive.app

import kotlinx.serialization.Serializable

@Serializable
data class AppRating(
    val averageUserRating: Double,
    val totalRatings: Int
)
