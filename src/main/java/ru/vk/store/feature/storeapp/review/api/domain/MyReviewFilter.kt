/*
 * Two filters for the "my reviews" list: reviews or discussions.
 */
package ru.vk.store.feature.storeapp.review.api.domain

enum class MyReviewFilter {
    REVIEW, DISCUSSION
}
