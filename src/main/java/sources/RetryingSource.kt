package sources

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import processing.ResultHandler

/**
 * Reads [source] on [dispatcher], once more after [retryDelayMs] when the read fails, and keeps
 * the first read that succeeded; [applyTo] hands that layer to [handler].
 */
class RetryingSource(
    private val source: LayerSource,
    private val retryDelayMs: Long,
    private val handler: ResultHandler,
    private val dispatcher: CoroutineDispatcher,
) {
    @Volatile
    private var loaded = false

    @Volatile
    private var layer: JSONObject? = null

    suspend fun get(): JSONObject? = withContext(dispatcher) {
        if (!loaded) {
            val result = runCatching { source.load() }.recoverCatching {
                delay(retryDelayMs)
                source.load()
            }
            result.onSuccess {
                layer = it
                loaded = true
            }
            result.exceptionOrNull()?.let { handler.onFailure(it) }
        }
        layer
    }

    suspend fun applyTo(target: JSONObject) {
        get()?.let { handler.handle(it, target) }
    }
}
