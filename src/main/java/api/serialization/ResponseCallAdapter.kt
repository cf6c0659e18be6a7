/*
 * Retrofit request-body converter that encodes a value to JSON text with the given strategy and
 * wraps it as a RequestBody of the given media type.
 */
package api.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import kotlinx.serialization.json.Json

public class ResponseCallAdapter<T>(private val responseSerializer: SerializationStrategy<T>, private val json: Json, private val mediaType: MediaType) : Converter<T, RequestBody> {
    public override fun convert(value: T): RequestBody {
        val text: String = this.json.encodeToString(this.responseSerializer, value)
        return text.toRequestBody(this.mediaType)
    }
}
