/*
 * Serializes DataStore Preferences through Tink streaming AEAD. Writes send the preferences format
 * through an encrypting stream over the sink. Reads decrypt the source before parsing it. The
 * associated data must be the same on write and read, or decryption fails. Tink failures are
 * rethrown as CorruptionException, which DataStore treats as a corrupt file.
 */
package app.securestorage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.okio.OkioSerializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import com.google.crypto.tink.StreamingAead
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptingSerializer<T>(
    private val aead: StreamingAead,
    private val associatedData: ByteArray
) : OkioSerializer<T> {

    @Suppress("UNCHECKED_CAST")
    override val defaultValue: T get() = PreferencesSerializer.defaultValue as T

    override suspend fun readFrom(source: BufferedSource): T {
        return try {
            // The return inside use leaves readFrom straight away, after use has closed the
            // decrypting stream.
            aead.newDecryptingStream(source.inputStream(), associatedData).source().buffer().use { source ->
                @Suppress("UNCHECKED_CAST")
                return PreferencesSerializer.readFrom(source) as T
            }
        } catch (exception: IOException) {
            // Only this exact Tink message, for a keyset with no key matching the ciphertext,
            // becomes a CorruptionException; any other IOException is rethrown unchanged.
            throw if (exception.message == "No matching key found for the ciphertext in the stream.") {
                CorruptionException(
                    "Can not decrypt DataStore using StreamingAead.\n" +
                    "            Probably you have not closed output stream in the `writeTo` method of the serializer or\n" +
                    "            if you had used library before make sure you have added fallback to Aead",
                    exception
                )
            } else {
                exception
            }
        } catch (exception: GeneralSecurityException) {
            throw CorruptionException("DataStore decryption failed", exception)
        }
    }

    override suspend fun writeTo(t: T, sink: BufferedSink) {
        // use closes the encrypting stream, which writes the end of the ciphertext; without that
        // close, later reads fail with the error handled above.
        aead.newEncryptingStream(sink.outputStream(), associatedData).sink().buffer().use {
            PreferencesSerializer.writeTo(t as Preferences, it)
        }
    }
}
