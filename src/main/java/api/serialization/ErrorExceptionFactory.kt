/*
 * Builds a ServerException from an error envelope, using the envelope message as the main text and
 * the first decoded error message as detail.
 */
package api.serialization

import kotlinx.serialization.json.Json
import net.error.ServerException
import ru.vk.store.util.serialization.model.ErrorBody
import ru.vk.store.util.serialization.model.ErrorMessage
import ru.vk.store.util.serialization.model.Response

internal object ErrorExceptionFactory {
    fun toException(response: Response, json: Json): ServerException {
        // A null body leaves errorList null, so no detail is produced.
        val errorList: ErrorBody? = response.body?.let { body -> json.decodeFromJsonElement(ErrorBody.serializer(), body) }
        var firstMessage: String? = null
        val errorMessages: List<ErrorMessage>? = errorList?.errorMessages
        if (errorMessages != null) {
            // Only the first entry is used; an empty list also gives no detail.
            val it: ErrorMessage? = errorMessages.firstOrNull()
            if (it != null) {
                firstMessage = it.errorMessage
            }
        }
        return ServerException((response.message ?: "Unknown error"), firstMessage, response.errorCode)
    }
}
