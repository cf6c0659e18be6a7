/*
 * Serializable rating summary, average score and rating count, compared by value through Poko.
 */
package ru.vk.store.util.primitive.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

@Poko
@Serializable
class AppRating(
    val averageUserRating: Double,
    val totalRatings: Int,
)
