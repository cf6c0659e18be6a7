/*
 * Suspends until the feature toggles' scope yields its sync outcome, then reports the source,
 * first start, network wait and last sync time to SessionReporter.
 */
package app.di3

import java.util.Locale

internal class InitOnMainThread1Coroutine(private val appInitializers: AppInitializers) {
  suspend operator fun invoke() {
    val outcome = appInitializers.featureToggles.scope.await()
    val toggleAnalytics = appInitializers.toggleAnalytics
    // Lowercased with Locale.ROOT so the reported string does not change with the device language.
    val source = outcome.source.name.lowercase(Locale.ROOT)
    toggleAnalytics.reportSession(
      source,
      outcome.isFirstStart,
      outcome.waitedForNetwork,
      outcome.waitMs,
      outcome.lastSuccessfulSyncAtMs,
    )
  }
}
