/*
 * Distinguishes two kinds of reply author on a review: a user or the developer.
 */
package ru.vk.store.feature.storeapp.review.api.domain

enum class AppReviewReplyType {
    USER,
    DEVELOPER
}
