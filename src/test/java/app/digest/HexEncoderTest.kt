/*
 * Checks HexEncoder.toHex on a SHA-256 digest and on bytes that need a leading zero or have the
 * sign bit set. It then checks that app_name resolves from the app's merged resources.
 */
package app.digest

import android.app.Application
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.tv.R

// Runs in the host (Robolectric) with the app's merged resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HexEncoderTest {

    @Test
    fun sha256OfAbcIsWrittenAsLowercaseHexWithLeadingZeros() {
        val hash = MessageDigest.getInstance("SHA-256").digest("abc".toByteArray())
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            HexEncoder.toHex(hash),
        )
        // Worked example: 0 gives "00", -1 read unsigned is 0xff giving "ff", and -128 is 0x80
        // giving "80". Each byte is therefore written unsigned, padded to two lowercase digits.
        assertEquals("00ff80", HexEncoder.toHex(byteArrayOf(0, -1, -128)))
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Store", app.getString(R.string.app_name))
    }
}
