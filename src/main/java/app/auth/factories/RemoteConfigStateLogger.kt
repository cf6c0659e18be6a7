/*
 * Logs at launch which remote toggles differ and which failed to parse, once the repository's
 * cache is ready. logState waits for the cache, runs the state use case, and turns each list into
 * one message through formatToggles. Any failure other than cancellation is logged at debug level
 * and swallowed.
 */
package app.auth.factories

import app.logging.AppLogger
import app.update.FlipperRepository
import config.remote.RemoteConfig
import config.remote.GetRemoteConfigStateUseCase
import java.util.concurrent.CancellationException

/**
 * Reads remote feature toggles from cache and prints overridden values to runtime logs.
 */
class RemoteConfigStateLogger(
    private val repository: FlipperRepository,
    private val remoteConfigSource: GetRemoteConfigStateUseCase,
) {

    suspend fun logState() {
        try {
            // If the cache is not ready, only a debug note is written and the use case never runs.
            if (repository.awaitCacheReady().not()) {
                AppLogger.tag("RemoteConfigState")
                AppLogger.d("Remote feature toggles are not loaded on launch")
                return
            }

            val state = remoteConfigSource()

            AppLogger.tag("RemoteConfigState")
            AppLogger.i(
                formatToggles(
                    title = "Overridden remote feature toggles on launch",
                    configs = state.changedConfigs,
                ),
            )
            // The parsing-error message is written only when that list has entries, while the
            // changed-configs message is written even when it is empty.
            if (state.notParsedConfigs.isNotEmpty()) {
                AppLogger.tag("RemoteConfigState")
                AppLogger.i(
                    formatToggles(
                        title = "Remote configs with parsing errors",
                        configs = state.notParsedConfigs,
                    ),
                )
            }
        } catch (throwable: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of having its cancellation logged as
            // a failure.
            throw throwable
        } catch (throwable: Throwable) {
            AppLogger.tag("RemoteConfigState")
            AppLogger.d("Log toggle error ${throwable::class.java} message ${throwable.message}")
            return
        }
    }

    companion object {

        private fun formatToggles(
            title: String,
            configs: List<RemoteConfig>,
        ): String = buildString {
            append(title)
            append(" (")
            append(configs.size)
            append(")")
            // For example, configs b=1 and a=2 with title T give "T (2)" followed by "a = 2" and
            // "b = 1" on their own lines.
            configs.sortedBy { it.key }.forEach { config ->
                appendLine()
                append(config.key)
                append(" = ")
                append(config.value)
            }
        }
    }
}
