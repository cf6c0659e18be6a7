/*
 * Plugs kotlinx JSON into Retrofit with separate Json instances for the two directions. Request
 * bodies are encoded with requestJson through ResponseCallAdapter. Response bodies are decoded
 * with responseJson through UninstallStatusAdapter's deserializer constructor. Each call looks up
 * a serializer for the reflected Type in the matching Json's serializersModule.
 */
package api.serialization

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.json.Json

public class ConverterFactory(
    private val responseJson: Json,
    private val requestJson: Json,
    private val mediaType: MediaType,
) : Converter.Factory() {
    public override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        // The serializer is resolved per call from the reflected Type, so an unsupported type
        // fails when the converter is requested.
        val serializer: KSerializer<Any> = requestJson.serializersModule.serializer(type)
        return ResponseCallAdapter(serializer, requestJson, mediaType)
    }

    public override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val serializer: KSerializer<Any> = responseJson.serializersModule.serializer(type)
        return UninstallStatusAdapter(serializer, responseJson)
    }
}
