package processing

import org.json.JSONObject

/** The fallback file (local storage), laid over the defaults. */
class FallbackResultHandler(
    private val coordinator: DataCoordinator,
    private val fallbackEndpoint: String?,
) : ResultHandler {
    override fun handle(layer: JSONObject, target: JSONObject) =
        coordinator.mergeInto(target, layer, fallbackEndpoint.orEmpty())

    override fun onFailure(error: Throwable) = coordinator.onFailure(fallbackEndpoint.orEmpty(), error)
}
