/*
 * Serializable body that carries only the package name of the review to delete.
 */
package ru.vk.store.feature.storeapp.review.my.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteAppReviewDto(
    val packageName: String,
)
