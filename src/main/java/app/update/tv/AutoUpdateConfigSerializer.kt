/*
 * Reads and writes the optional auto-update config as protobuf bytes for DataStore. An empty file
 * stands for no config: writeTo writes nothing for an empty Optional and readFrom maps zero bytes
 * back to empty, so the round trip keeps the two states apart.
 */
package app.update.tv

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import ru.vk.store.feature.installedapp.update.tv.impl.data.AutoUpdateConfigDto
import java.io.InputStream
import kotlinx.serialization.protobuf.ProtoBuf
import logging.AppLogger
import java.io.OutputStream
import java.util.Optional

internal object AutoUpdateConfigSerializer : Serializer<Optional<AutoUpdateConfigDto>> {

    override val defaultValue: Optional<AutoUpdateConfigDto> = Optional.empty()

    /**
     * Decodes with the non-null serializer first. On failure it logs and retries with the nullable
     * serializer, whose null result readFrom turns into Optional.empty. If both fail, the first
     * error is rethrown.
     */
    fun deserializeConfig(bytes: ByteArray): AutoUpdateConfigDto? {
        return try {
            ProtoBuf.Default.decodeFromByteArray(AutoUpdateConfigDto.serializer(), bytes)
        } catch (error: SerializationException) {
            AppLogger.logError(
                "Error reading AutoUpdateConfigDto, trying to migrate from nullable",
                error
            )
            try {
                ProtoBuf.Default.decodeFromByteArray(AutoUpdateConfigDto.serializer().nullable, bytes)
            } catch (_: SerializationException) {
                throw error
            }
        }
    }

    override suspend fun readFrom(input: InputStream): Optional<AutoUpdateConfigDto> {
        return try {
            val bytes = input.readBytes()
            if (bytes.isEmpty()) {
                Optional.empty()
            } else {
                Optional.ofNullable(deserializeConfig(bytes))
            }
        } catch (error: SerializationException) {
            // Wrapping in CorruptionException lets DataStore treat the file as corrupted instead
            // of surfacing a serialization error.
            throw CorruptionException("Error on AutoUpdateConfigDto deserialization", error)
        }
    }

    override suspend fun writeTo(t: Optional<AutoUpdateConfigDto>, output: OutputStream) {
        t.orElse(null)?.let {
            output.write(ProtoBuf.Default.encodeToByteArray(AutoUpdateConfigDto.serializer(), it))
        }
    }
}
