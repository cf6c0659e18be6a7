package processing

import org.json.JSONObject

/** The defaults file (assets): the keys it names become the coordinator's known keys. */
class EndpointResultHandler(
    private val coordinator: DataCoordinator,
    private val endpoint: String?,
) : ResultHandler {
    override fun handle(layer: JSONObject, target: JSONObject) {
        layer.keys().forEach { coordinator.knownKeys.add(it) }
        coordinator.mergeInto(target, layer, endpoint.orEmpty())
    }

    override fun onFailure(error: Throwable) = coordinator.onFailure(endpoint.orEmpty(), error)
}
