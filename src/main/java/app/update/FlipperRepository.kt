/*
 * Publishes the remote config once it has loaded and lets readers suspend until then.
 * initRemoteConfig fetches one snapshot, logs the outcome, reports a timeout or error, and writes
 * a CachedConfig into a state flow. Each getter waits for that flow's first non-null value. A
 * failed load stores a null config, so readers still resume, with null or empty results.
 */
package app.update

import app.auth.factories.OverriddenRemoteConfig
import app.config2.ConfigResult
import app.installer.api.BaseRemoteConfig
import kotlin.reflect.KClass
import app.config2.SnapshotOutcome
import app.device.info2.OmicronConfigProvider
import app.time.Timestamp
import app.tracing.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import logging.AppLogger

object FlipperRepository {
    // Stays null until the remote config has been loaded once.
    private val cacheReady = MutableStateFlow<CachedConfig?>(null)

    /**
     * True only after a successful load; a timeout or error stores a null config and gives false.
     */
    suspend fun awaitCacheReady(): Boolean = cacheReady.filterNotNull().first().config != null

    /**
     * Empty map when the load failed, so callers never get null.
     */
    suspend fun awaitSegments(): Map<String, String> = cacheReady.filterNotNull().first().config?.params ?: emptyMap()

    /**
     * Suspends like the others and yields null when the load failed.
     */
    suspend fun getString(key: String): String? = cacheReady.filterNotNull().first().config?.getString(key)
    suspend fun getBoolean(key: String): Boolean? = cacheReady.filterNotNull().first().config?.getBoolean(key)

    internal suspend fun initRemoteConfig(
        omicronConfigProvider: OmicronConfigProvider,
        @Suppress("UNUSED_PARAMETER") sigmaContext: errors.ErrorReporter,
    ): SnapshotOutcome {
        val fetchResult = omicronConfigProvider.acquireSnapshot()
        val cachedConfig =
            when (val config = fetchResult.result) {
                is ConfigResult.Success -> {
                    AppLogger.tag("FlipperRepository")
                    AppLogger.info("Config loaded: ${describeResult(fetchResult)}")
                    config.configData
                }

                // A timeout has no cause of its own, so a new exception is reported in its place.
                ConfigResult.Timeout -> {
                    AppLogger.tag("FlipperRepository")
                    AppLogger.warn("Config unavailable: ${describeResult(fetchResult)}")
                    ErrorReporter.report(
                        IllegalStateException("Failed to load Omicron remote config (timeout). Proceed with default remote values"),
                    )
                    null
                }

                is ConfigResult.Error -> {
                    AppLogger.tag("FlipperRepository")
                    AppLogger.warn("Config unavailable: ${describeResult(fetchResult)}")
                    ErrorReporter.report(config.cause)
                    null
                }
            }

        // Set after every branch, even with a null config, so getters waiting on the first value
        // resume; without it they would suspend forever.
        cacheReady.value = CachedConfig(cachedConfig)

        return fetchResult
    }

    /**
     * The device's debug overrides of [kind]'s values: this app keeps no override store, so no kind
     * is overridden.
     */
    fun getDebugOverriddenConfig(kind: KClass<out BaseRemoteConfig>): OverriddenRemoteConfig<*>? = null

    private fun describeResult(result: SnapshotOutcome): String {
        val lastSuccessText =
            result.lastSuccessfulSyncAtMs?.toLong()?.let { epoch ->
                "prev sync at ${Timestamp.Formatter.format(epoch)}"
            } ?: "no prev sync"
        val sourceLabel = result.source.name.lowercase()
        return buildString {
            append("source=").append(sourceLabel)
            append(", firstStart=").append(result.isFirstStart)
            append(", waitedForNetwork=").append(result.waitedForNetwork)
            append(", waitMs=").append(result.waitMs)
            // The ms unit and the separator follow waitMs; for example, waitMs=250 with no earlier
            // sync ends "waitMs=250ms, no prev sync".
            append("ms, ").append(lastSuccessText)
        }
    }
}
