/*
 * Produces a SnapshotOutcome: the Omicron configuration result, its source, and how long the
 * caller waited. acquireSnapshot suspends until the ConfigEvents gate completes, then takes the
 * cached path on false or the fresh path on true. The fresh path waits for a config or start
 * signal, then briefly for a status, then falls back to the current data value. Both paths need
 * omicron.logic initialised and rethrow cancellation.
 */
package app.device.info2

import app.config2.ConfigResult
import app.config2.SnapshotOutcome
import app.config5.Omicron
import ru.vk.store.lib.featuretoggle.omicron.model.SnapshotSource
import ui.theme2.ThemeKt
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withTimeoutOrNull

class OmicronConfigProvider(
    private val omicron: Omicron,
    theme: ThemeKt,
    private val startStateRepository: OmicronStartStateRepository,
    private val configEvents: ConfigEvents

) {

    suspend fun acquireSnapshot(): SnapshotOutcome {
        val startedAt = TimeSource.Monotonic.markNow()
        val startSnapshot = startStateRepository.snapshot()
        // A null last sync time marks a first start, which lengthens the fresh wait and is
        // reported as isFirstStart.
        val isFirstStart = startSnapshot.lastSyncAt == null

        // Without a pending refresh only the cached configuration is awaited.
        if (!configEvents.sharedScope.await()) {
            val result = awaitCachedSnapshot()
            return SnapshotOutcome(
                result = result,
                source = if (result is ConfigResult.Success) SnapshotSource.CACHE else SnapshotSource.DEFAULTS,
                isFirstStart = isFirstStart,
                waitedForNetwork = false,
                waitMs = (TimeSource.Monotonic.markNow() - startedAt).inWholeMilliseconds,
                lastSuccessfulSyncAtMs = startSnapshot.lastSyncAt,
            )
        }

        // Example: a first start waits up to 10,000 ms for a signal and later starts wait 6,500
        // ms; the status wait can add up to 500 ms more.
        val timeoutMs = if (isFirstStart) 10_000L else 6_500L
        return awaitFreshSnapshot(
            timeoutMs = timeoutMs,
            refreshExpected = isFirstStart,
            startedAt = startedAt,
            previousRefreshAt = startSnapshot.lastSyncAt,

            )
    }

    private suspend fun awaitFreshSnapshot(
        timeoutMs: Long,
        refreshExpected: Boolean,
        startedAt: TimeSource.Monotonic.ValueTimeMark,
        previousRefreshAt: Long?,
    ): SnapshotOutcome {
        val refreshed = runCatching {
            withTimeoutOrNull(timeoutMs.milliseconds) {
                // Whichever of the two streams emits first ends the wait; only a non-null
                // refreshed can make the source NETWORK.
                merge(configEvents.configFlow, configEvents.startFlow).first()
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        val freshConfig = runCatching {
            withTimeoutOrNull(500.milliseconds) {
                // Takes the first status whose code is null or non-zero, skipping zero codes.
                checkNotNull(omicron.logic) { "Should be called after 'init' method" }
                    .statusFlow.first { it.code == null || it.code != 0 }
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        val fallback = if (freshConfig == null) {
            runCatching {
                val cached = checkNotNull(omicron.logic) { "Should be called after 'init' method" }
                    .dataFlow.value
                // A zero code counts as no usable cached data, so the result becomes Timeout.
                if (cached.code == 0) {
                    null
                } else {
                    cached
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        } else {
            null
        }

        val resolvedConfig = freshConfig ?: fallback
        val result = if (resolvedConfig != null) {
            ConfigResult.Success(resolvedConfig)
        } else {
            ConfigResult.Timeout
        }

        val source = when {
            // NETWORK needs both a signal and a status; a status without a signal, or a fallback
            // value, is reported as CACHE.
            freshConfig != null && refreshed != null -> SnapshotSource.NETWORK
            resolvedConfig != null -> SnapshotSource.CACHE
            else -> SnapshotSource.DEFAULTS
        }

        return SnapshotOutcome(
            result = result,
            source = source,
            isFirstStart = refreshExpected,
            waitedForNetwork = true,
            waitMs = (TimeSource.Monotonic.markNow() - startedAt).inWholeMilliseconds,
            lastSuccessfulSyncAtMs = previousRefreshAt,
        )
    }

    private suspend fun awaitCachedSnapshot(): ConfigResult {
        return runCatching {
            // Waits on dataFlow, not statusFlow, for up to 6,500 ms, skipping values whose code is
            // zero.
            val config = withTimeoutOrNull(6_500.milliseconds) {
                checkNotNull(omicron.logic) { "Should be called after 'init' method" }
                    .dataFlow.first { it.code == null || it.code != 0 }
            }
            if (config != null) {
                ConfigResult.Success(config)
            } else {
                ConfigResult.Timeout
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // The fresh path turns failures into null and then Timeout, but this path reports them
            // as Error; acquireSnapshot still labels any non-Success result DEFAULTS.
            ConfigResult.Error(error)
        }
    }

}
