package app.cache.logic

import app.config.ConfigSource

/**
 * What a logic does with freshly fetched data: publishes it and reports the cache update
 * ([updated]: data was stored before, so this is not the first fill).
 */
class RetrieveCallback(
    private val logic: AbstractLogic,
    private val userId: String? = null,
) : (Boolean, ConfigSource) -> Unit {
    override fun invoke(updated: Boolean, data: ConfigSource) {
        logic.logger.debug("RetrieveCallback", "New data for ${userId.hashCode()}")
        logic.publishData(data)
        logic.refreshCache(updated)
    }
}

typealias RetrieveDataCallback = RetrieveCallback
typealias BackgroundRetrieveCallback = RetrieveCallback
typealias RetrieveUserCallback = RetrieveCallback
typealias InitCallback = RetrieveCallback
