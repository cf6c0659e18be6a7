/*
 * Holds a review summary split into positive and negative points, with an optional status.
 */
package ru.vk.store.feature.storeapp.review.llmsummary.api.domain

import kotlinx.serialization.Serializable

/**
 * Because status defaults to null, input that lacks it still decodes.
 */
@Serializable
data class LlmSummary(
    val positivePoints: List<String>,
    val negativePoints: List<String>,
    val status: LlmSummaryStatus? = null
)
