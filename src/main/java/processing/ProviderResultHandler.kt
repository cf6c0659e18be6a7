package processing

import org.json.JSONObject

/** A configuration provider's values, laid over everything else (fetched data included). */
class ProviderResultHandler(private val coordinator: DataCoordinator) : ResultHandler {
    override fun handle(layer: JSONObject, target: JSONObject) =
        coordinator.mergeInto(target, layer, "provider")

    override fun onFailure(error: Throwable) = coordinator.onFailure("provider", error)
}
