package processing

import app.config.events.ConfigEvents
import app.config.loader.BaseConfigurationLoader
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger2
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * What the local layers share: the keys that the defaults name ([knownKeys]), the keys no local
 * layer may set ([excludedKeys]), and the dispatcher they are read on.
 */
class DataCoordinator(
    localLoader: BaseConfigurationLoader,
    assetsLoader: BaseConfigurationLoader,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val logger: Logger2,
    @JvmField val configEvents: ConfigEvents,
    private val excludedKeys: List<String>,
) {
    @JvmField
    val knownKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Lays [layer] over [target], nested objects key by key; excluded keys are left out. */
    fun mergeInto(target: JSONObject, layer: JSONObject, source: String) {
        var count = 0
        layer.keys().forEach { key ->
            if (key !in excludedKeys) {
                deepMerge(target, key, layer.get(key))
                count++
            }
        }
        logger.debug("DataCoordinator", "$count keys from $source")
    }

    fun onFailure(source: String, error: Throwable) {
        logger.error("DataCoordinator", "Failed to load config from $source", error)
    }

    companion object {
        @JvmStatic
        fun deepMerge(target: JSONObject, key: String, value: Any) {
            val current = target.opt(key)
            if (current is JSONObject && value is JSONObject) {
                value.keys().forEach { deepMerge(current, it, value.get(it)) }
            } else {
                target.put(key, if (value is JSONObject) JSONObject(value.toString()) else value)
            }
        }
    }
}
