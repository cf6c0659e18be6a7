/*
 * Logs the single "bririLin" event through the view model's analytics logger.
 */
package app.bririlin

internal fun FirstRecommendationViewModel.logBririLin() {
    firstRecommendationAnalytics.eventLogger.logEvent("bririLin")
}
