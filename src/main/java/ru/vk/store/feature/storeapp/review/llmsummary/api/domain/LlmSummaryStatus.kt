/*
 * Two values for a summary's status: like or dislike.
 */
package ru.vk.store.feature.storeapp.review.llmsummary.api.domain

enum class LlmSummaryStatus {
    LIKE, DISLIKE
}
