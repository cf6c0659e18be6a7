/*
 * Converts the notification settings DTO to and from protobuf bytes for DataStore, which falls
 * back to defaultValue when nothing is stored. readFrom decodes the whole stream and wraps
 * decoding failures in CorruptionException, the type DataStore treats as damaged data. writeTo
 * encodes the DTO and writes the bytes.
 */
package app.notification.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import ru.vk.store.feature.notification.settings.impl.data.NotificationSettingsDto
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine

@OptIn(ExperimentalSerializationApi::class)
internal object NotificationSettingsSerializer : Serializer<NotificationSettingsDto> {

    override val defaultValue: NotificationSettingsDto =
        NotificationSettingsDto(
            notificationFrequencyMode = "IMMEDIATELY",
        )

    override suspend fun readFrom(input: InputStream): NotificationSettingsDto {
        try {
            val bytes = input.readBytes()

            return ProtoBuf.decodeFromByteArray(NotificationSettingsDto.serializer(), bytes)
        } catch (ex: SerializationException) {
            // Only SerializationException is wrapped. I/O errors from reading propagate unchanged.
            throw CorruptionException("Error on NotificationSettingsDto deserialization", ex)
        }
    }

    override suspend fun writeTo(data: NotificationSettingsDto, output: OutputStream) {
        // runCatching hands either success or the thrown exception to the continuation, so an
        // encoding or write failure is rethrown to the caller of writeTo.
        suspendCoroutine { continuation ->
            continuation.resumeWith(
                runCatching {
                    val bytes = ProtoBuf.encodeToByteArray(NotificationSettingsDto.serializer(), data)

                    output.write(bytes)
                },
            )
        }
    }
}
