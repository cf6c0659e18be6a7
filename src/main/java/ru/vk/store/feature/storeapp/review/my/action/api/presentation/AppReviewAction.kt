/*
 * Enumerates the two modes, editing or creating, that CreateAppReviewDestination carries.
 */
package ru.vk.store.feature.storeapp.review.my.action.api.presentation

enum class AppReviewAction {
    EDIT,
    CREATE,
    ;
}
