/*
 * Publication states a review can be in: published, under moderation, or not published.
 */
package ru.vk.store.feature.storeapp.review.api.domain

enum class AppReviewStatus {
    PUBLISHED, MODERATION, NOT_PUBLISHED
}
