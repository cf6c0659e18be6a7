/*
 * Converts the optional export snapshot to and from protobuf bytes for DataStore. An empty
 * Optional is stored as no bytes at all, and reading zero bytes gives back an empty Optional, so
 * both cases round-trip. Bytes that cannot be decoded surface as a DataStore corruption error.
 */
package permissions

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import java.util.Optional
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.SerializationException
import ru.vk.store.feature.permission.impl.data.PermissionsAltcraftExportSnapshotDto
import kotlinx.serialization.protobuf.ProtoBuf

internal object PermissionsAltcraftExportSnapshotSerializer : Serializer<Optional<PermissionsAltcraftExportSnapshotDto>> {

    override val defaultValue: Optional<PermissionsAltcraftExportSnapshotDto> =
        Optional.empty<PermissionsAltcraftExportSnapshotDto>()

    override suspend fun readFrom(input: InputStream): Optional<PermissionsAltcraftExportSnapshotDto> {
        return try {
            val read = input.readBytes()
            if (read.isEmpty()) {
                Optional.empty()
            } else {
                Optional.of(ProtoBuf.decodeFromByteArray(PermissionsAltcraftExportSnapshotDto.serializer(), read))
            }
        } catch (exception: SerializationException) {
            // Only serialization failures are wrapped here; I/O errors from readBytes propagate
            // unchanged.
            throw CorruptionException("Error on PermissionsAltcraftExportSnapshotDto deserialization", exception)
        }
    }

    override suspend fun writeTo(t: Optional<PermissionsAltcraftExportSnapshotDto>, output: OutputStream) {
        val data = t.orElse(null)
        if (data != null) {
            // Resumes at once with the write's outcome, so an exception thrown by the write is
            // rethrown here to the DataStore caller.
            suspendCoroutine<Unit> { continuation ->
                continuation.resumeWith(
                    runCatching {
                        output.write(ProtoBuf.encodeToByteArray(PermissionsAltcraftExportSnapshotDto.serializer(), data))
                    }
                )
            }
        }
    }
}
