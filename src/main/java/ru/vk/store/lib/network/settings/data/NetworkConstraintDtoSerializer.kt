/*
 * Stores NetworkConstraintDto for DataStore as protobuf bytes. readFrom decodes the whole input
 * stream and writeTo encodes the value into the output. Until something is stored, DataStore uses
 * defaultValue, a shared Restricted constraint of type CELLULAR.
 */
package ru.vk.store.lib.network.settings.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.suspendCoroutine

internal object NetworkConstraintDtoSerializer : Serializer<NetworkConstraintDto> {
    private val cellular = NetworkConstraintDto.Restricted("CELLULAR")
    override val defaultValue: NetworkConstraintDto
        get() = cellular

    override suspend fun readFrom(input: InputStream): NetworkConstraintDto {
        return try {
            kotlinx.serialization.protobuf.ProtoBuf.Default.decodeFromByteArray(
                NetworkConstraintDto.serializer(),
                input.readBytes()
            )
        } catch (e: SerializationException) {
            // Only SerializationException is wrapped, so DataStore sees bad bytes as corruption.
            // I/O errors from readBytes propagate unchanged.
            throw CorruptionException("Error on NetworkConstraintsDto deserialization", e)
        }
    }

    /**
     * The write runs synchronously inside suspendCoroutine, and any exception from encoding or
     * writing resumes the caller.
     */
    override suspend fun writeTo(
        t: NetworkConstraintDto,
        output: OutputStream
    ) = suspendCoroutine { continuation ->
        continuation.resumeWith(
            runCatching {
                output.write(
                    kotlinx.serialization.protobuf.ProtoBuf.Default.encodeToByteArray(
                        NetworkConstraintDto.serializer(),
                        t
                    )
                )
            }
        )
    }
}
