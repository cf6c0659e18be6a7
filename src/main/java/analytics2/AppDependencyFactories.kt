package analytics2

import errors.ErrorReporter

/*
 * The factories that AppDependencies' lazies call. Only the stats provider is read; the other
 * lazies are never read, so their factories build nothing.
 */

private val sharedStatsProvider = ErrorReporter()

/** The process-wide reporter of caught errors. */
internal fun statsProviderSingleton(): ErrorReporter = sharedStatsProvider

internal fun clientFactoryInstance(dependencies: AppDependencies) {}

internal fun featureFlagsSingleton() {}

internal fun firebaseNetworkMetrics() {}

internal fun pushServiceRegistry() {}
