/*
 * Models the first recommendation screen as loading, failed, or showing a list of recommended
 * store apps.
 */
package app.bririlin

import bririlin.RecommendedStoreApp

/**
 * State model for first recommendation screen
 */
internal sealed interface FirstRecommendationState {
    data object Loading : FirstRecommendationState

    data object Error : FirstRecommendationState

    data class Content(
        val apps: List<RecommendedStoreApp>,
    ) : FirstRecommendationState
}
