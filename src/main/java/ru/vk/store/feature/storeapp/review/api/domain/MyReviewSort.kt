/*
 * Two sort orders for the "my reviews" list: newest or oldest first.
 */
package ru.vk.store.feature.storeapp.review.api.domain

enum class MyReviewSort {
    NEW, OLD
}
