/*
 * Serves two unrelated roles depending on the constructor used: a Retrofit response converter, or
 * an uninstall helper. The two Any fields hold different types in each case. Calling convert on an
 * instance built with the uninstall constructor, or uninstall on a converter instance, fails with
 * ClassCastException.
 */
package api.serialization

import app.actions.UninstallRequesterHolder
import app.uninstall.UninstallFlow
import app.uninstall2.FilterNotFlow
import app.uninstall2.MapValueFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import kotlinx.serialization.json.Json

public class UninstallStatusAdapter : Converter<ResponseBody, Any> {
    private val repository: Any
    private val json: Any

    public constructor(uninstallingRepository: UninstallFlow, b: UninstallRequesterHolder) {
        repository = uninstallingRepository
        json = b
    }

    public constructor(deserializer: DeserializationStrategy<*>, b: Json) {
        repository = deserializer
        json = b
    }

    @Suppress("UNCHECKED_CAST")
    public override fun convert(value: ResponseBody): Any? {
        // Reads the whole body as a string before decoding.
        val text: String = value.string()
        return (json as Json).decodeFromString(repository as DeserializationStrategy<Any?>, text)
    }

    public suspend fun uninstall(packageName: String): UninstallStatus {
        (json as UninstallRequesterHolder).requester.uninstall(packageName)
        // The request is issued before the status is awaited, so first() suspends until the flow
        // derived from statusFlow for this package emits.
        val result: FilterNotFlow = FilterNotFlow((repository as UninstallFlow).statusFlow, packageName)
        return MapValueFlow(result).first()
    }
}
