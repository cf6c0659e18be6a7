package app.securestorage

import app.util.v1_2
import mz.a0_2
import mz.b0_2
import mz.c0_2
import mz.`c0_2$a`
import mz.j0_2
import mz.w_2
import vd.q_2
import java.io.IOException
import java.security.GeneralSecurityException

class EncryptingSerializer<T>(
    private val aead: q_2,
    private val associatedData: ByteArray
) : o5.d_2<T> {

    override fun a(): T = q5.b_2(1, true) as T

    override suspend fun b(input: c0_2): T {
        return try {
            // Decryption is bound to associatedData, which must match the bytes passed when
            // writing or reading fails.
            v1_2.b(v1_2.f(aead.b(`c0_2$a`(input), associatedData))).use { source ->
                @Suppress("UNCHECKED_CAST")
                return q5.i_2.a.b(source) as T
            }
        } catch (exception: IOException) {
            // Only this exact message gets the explanatory wrapper; any other IOException
            // propagates unchanged.
            throw if (exception.message == "No matching key found for the ciphertext in the stream.") {
                m5.c_2(
                    "Can not decrypt DataStore using StreamingAead.\n" +
                    "            Probably you have not closed output stream in the `writeTo` method of the serializer or\n" +
                    "            if you had used library before make sure you have added fallback to Aead",
                    exception
                )
            } else {
                exception
            }
        } catch (exception: GeneralSecurityException) {
            throw m5.c_2("DataStore decryption failed", exception)
        }
    }

    override suspend fun c(value: T, output: b0_2) {
        // use closes the encrypting stream after writing; the read path's error text points to an
        // unclosed stream.
        v1_2.a(w_2(aead.a(a0_2(output), associatedData), j0_2())).use {
            q5.i_2.a.c(value, it)
        }
    }
}
