/*
 * Encrypts and decrypts preferences with a Tink streaming AEAD primitive made from a new keyset.
 * The serializer's associated data is a file path given as bytes. Data written under one path
 * reads back as written under that same path. Under another path the authentication check fails,
 * and readFrom reports it as a CorruptionException.
 */
package app.securestorage

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// The secure store's file contents: preferences written encrypted come back as written, and a file
// read under another path's associated data is reported as corrupted, not returned.
class EncryptingSerializerTest {

    private val aead: StreamingAead = run {
        // StreamingAeadConfig must be registered before the streaming AEAD template and primitive
        // can be obtained.
        StreamingAeadConfig.register()
        // A new random key per test instance, so each test's ciphertext can only be read with this
        // same primitive.
        KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM_HKDF_4KB")).getPrimitive(StreamingAead::class.java)
    }

    private val count = intPreferencesKey("count")

    private fun written(serializer: EncryptingSerializer<Preferences>): Buffer {
        val buffer = Buffer()
        runBlocking { serializer.writeTo(mutablePreferencesOf(count to 3), buffer) }
        return buffer
    }

    @Test
    fun `preferences round-trip under the same associated data`() {
        // The same serializer, and so the same associated data, is used for both writing and
        // reading.
        val serializer = EncryptingSerializer<Preferences>(aead, "/data/a.preferences_pb".toByteArray())

        val read = runBlocking { serializer.readFrom(written(serializer)) }

        assertEquals(3, read[count])
    }

    @Test
    fun `another file's associated data is a corruption`() {
        // Written with path a and read with path b under the same key, so only the associated data
        // differs.
        val buffer = written(EncryptingSerializer(aead, "/data/a.preferences_pb".toByteArray()))
        val other = EncryptingSerializer<Preferences>(aead, "/data/b.preferences_pb".toByteArray())

        // A mismatch in associated data is reported as DataStore's CorruptionException, so the
        // store can treat the file as corrupted.
        assertThrows(CorruptionException::class.java) { runBlocking { other.readFrom(buffer) } }
    }
}
