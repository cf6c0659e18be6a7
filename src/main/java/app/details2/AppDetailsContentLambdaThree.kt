/*
 * Calls RecommendationTapHandler.handleTap with the stored handler each time invokeSuspend runs.
 */
package app.details2

import app.recommendation.RecommendationTapHandler

class AppDetailsContentLambdaThree(private val state: RecommendationTapHandler) {
    fun invokeSuspend() {
        RecommendationTapHandler.handleTap(state)
    }
}
