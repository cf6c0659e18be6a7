/*
 * Runs the transcoder under Robolectric against APKs that the test zips into the app's files dir,
 * with profile files built by hand. Each test calls getDmFile and either unzips the result or
 * expects a specific exception.
 */
package app.baseline

import android.app.Application
import android.net.Uri
import coroutines.CoroutineDispatchers
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.lib.baselineinstaller.exception.CannotObtainBaselineFromApkException
import ru.vk.store.lib.baselineinstaller.exception.CannotTranscodeBaselineException

// Install pipeline, baseline-profile step: the APK's baseline profile is transcoded to this
// Android version's format and packed with its metadata and manifest.json into the dex metadata file
// that the session installer writes beside the APK; an APK without a profile, or with a broken one,
// fails with the exception that the installer reports as "not found" or "failed".
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DexBaselineProfileTranscoderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined dispatchers run the transcoder's work on the calling thread, so runBlocking
     * returns only after the file is written or the failure is thrown.
     */
    private val transcoder = DexBaselineProfileTranscoder(
        context.contentResolver,
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    // A profile or metadata file: magic, version, then the zlib-compressed body (here of no dex files).
    private fun profileFile(magic: String, version: String, countBytes: Int): ByteArray {
        // Buffer for deflating an empty input. Only the first size bytes are used.
        val compressed = ByteArray(64)
        val deflater = Deflater().apply { setInput(ByteArray(0)); finish() }
        // size is the real compressed length. Both the header field and the write below use it.
        val size = deflater.deflate(compressed)
        val out = ByteArrayOutputStream()
        out.write((magic + "\u0000").toByteArray())
        out.write((version + "\u0000").toByteArray())
        // countBytes zero bytes fill the count field before the sizes. The field is 1 byte wide in
        // the profile and 2 bytes wide in the metadata used below.
        repeat(countBytes) { out.write(0) }
        DataOutputStream(out).apply {
            // Each int is written little-endian: reverseBytes cancels DataOutputStream's
            // big-endian order. The first int, 0, matches the empty input, and the second is the
            // compressed length.
            writeInt(Integer.reverseBytes(0))
            writeInt(Integer.reverseBytes(size))
        }
        out.write(compressed, 0, size)
        return out.toByteArray()
    }

    private fun apk(entries: Map<String, ByteArray>): Uri {
        // Every call overwrites the same base.apk, so a test must use one APK before building the
        // next, as the failure test does.
        val file = File(context.filesDir, "base.apk")
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { (name, bytes) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return Uri.fromFile(file)
    }

    @Test
    fun apkProfileBecomesADexMetadataFileForThisAndroidVersion() {
        // The metadata is kept so it can be compared byte for byte with its copy in the dm file.
        val meta = profileFile("prm", "002", countBytes = 2)
        val uri = apk(
            mapOf(
                "classes.dex" to byteArrayOf(1),
                "assets/dexopt/baseline.prof" to profileFile("pro", "010", countBytes = 1),
                "assets/dexopt/baseline.profm" to meta,
            ),
        )

        val dm = runBlocking { transcoder.getDmFile("base.apk", uri, "com.example", 7L) }

        // associate keeps insertion order, so keys.toList() checks the order in which the entries
        // were written.
        val entries = ZipInputStream(dm.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
        }
        assertEquals(listOf("primary.prof", "primary.profm", "manifest.json"), entries.keys.toList())
        // Only the header is checked. The input's version 010 comes out as 015 for the Android
        // version under test.
        assertEquals("pro\u0000015\u0000", String(entries.getValue("primary.prof").copyOf(8)))
        // The metadata is copied into the dm file unchanged.
        assertArrayEquals(meta, entries.getValue("primary.profm"))
        val manifest = JSONObject(String(entries.getValue("manifest.json")))
        assertEquals("com.example", manifest.getString("packageName"))
        assertEquals(7L, manifest.getLong("versionCode"))
    }

    @Test
    fun apkWithoutAProfileOrWithABrokenOneFailsWithItsOwnException() {
        val withoutProfile = apk(mapOf("classes.dex" to byteArrayOf(1)))
        // The APK has no baseline.prof entry at all.
        assertThrows(CannotObtainBaselineFromApkException::class.java) {
            runBlocking { transcoder.getDmFile("base.apk", withoutProfile, "com.example", 7L) }
        }

        // The metadata here is valid, so the failure must come from transcoding the prof bytes
        // rather than from finding the entries.
        val broken = apk(
            mapOf(
                "assets/dexopt/baseline.prof" to "not a profile".toByteArray(),
                "assets/dexopt/baseline.profm" to profileFile("prm", "002", countBytes = 2),
            ),
        )
        assertThrows(CannotTranscodeBaselineException::class.java) {
            runBlocking { transcoder.getDmFile("base.apk", broken, "com.example", 7L) }
        }
    }
}
