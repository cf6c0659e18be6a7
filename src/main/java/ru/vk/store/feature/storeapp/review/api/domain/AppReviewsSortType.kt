/*
 * Orders for a review list: newest, most useful, most positive, or most negative first.
 */
package ru.vk.store.feature.storeapp.review.api.domain

enum class AppReviewsSortType {
    NEW_FIRST, USEFUL_FIRST, POSITIVE_FIRST, NEGATIVE_FIRST
}
