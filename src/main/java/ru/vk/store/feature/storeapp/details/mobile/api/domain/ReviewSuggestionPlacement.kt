/*
 * Three review-suggestion placements: a legacy one and two redesign positions, A and B.
 */
package ru.vk.store.feature.storeapp.details.mobile.api.domain

public enum class ReviewSuggestionPlacement {

    LEGACY,
    REDESIGN_POSITION_A,
    REDESIGN_POSITION_B,
}
