/*
 * Builds a dex metadata archive in memory from an APK's baseline profile. getDmFile passes the
 * work to TranscodeCoroutine, which calls back into three methods here in order.
 * readBaselineFilesToMemory pulls the two profile assets out of the APK zip. transcodeAndWriteBody
 * prefixes and transcodes the profile body. writeDmFile zips the result with the metadata and a
 * manifest. Each stage returns the bytes the next one takes, and no state is kept between calls
 * beyond the content resolver and dispatchers.
 */
package app.baseline

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.ByteString
import org.json.JSONObject
import baselineprofile.BaselineRule
import baselineprofile.ConnectionPoolHolder
import baselineprofile.ProfileReader
import ru.vk.store.lib.baselineinstaller.exception.CannotTranscodeBaselineException
import ru.vk.store.lib.baselineinstaller.exception.CannotWriteDmFileException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import app.util.CoroutineDispatchers

class DexBaselineProfileTranscoder(
    private val contentResolver: ContentResolver,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    // Записи больше 16 МБ не читаются в память
    fun checkEntrySize(entry: ZipEntry) {
        // An entry of 16777217 bytes fails this require with IllegalArgumentException, which
        // TranscodeCoroutine turns into CannotObtainBaselineFromApkException.
        require(entry.size <= 16777216L) {
            "${entry.name} is too big (expected <= 16777216 but was ${entry.size})"
        }
    }

    /**
     * Raw bytes of the two profile assets, kept together because the metadata is used both for
     * transcoding and as the primary.profm entry.
     */
    class ProfileData(
        val profileSource: ByteArray,
        val profileMeta: ByteArray
    )

    fun readBaselineFilesToMemory(uri: Uri): ProfileData {
        var profileSource: ByteArray? = null
        var profileMeta: ByteArray? = null
        /**
         * A null stream from the resolver becomes IllegalArgumentException here instead of failing
         * later inside the zip reader.
         */
        requireNotNull(contentResolver.openInputStream(uri)) {
            "Failure in DexBaselineProfileTranscoder#readBaselineFilesToMemory (uri: $uri)"
        }.use { inputStream ->
            inputStream.forEachZipEntry { entry, zipInputStream ->
                val readBuffer = ByteArrayOutputStream()
                // Only the two asset paths are read, and any other entry's data is skipped by the
                // next nextEntry call. If a path occurs twice, the later entry overwrites the
                // earlier bytes.
                when (entry.name) {
                    profileAssetName -> {
                        checkEntrySize(entry)
                        zipInputStream.copyTo(readBuffer)
                        profileSource = readBuffer.toByteArray()
                    }

                    profileMetaAssetName -> {
                        checkEntrySize(entry)
                        zipInputStream.copyTo(readBuffer)
                        profileMeta = readBuffer.toByteArray()
                    }
                }
            }
        }

        /**
         * Both assets are required, and a missing one throws IllegalArgumentException naming the
         * absent path.
         */
        return ProfileData(
            requireNotNull(profileSource) { "Couldn't find $profileAssetName in apk with uri $uri" },
            requireNotNull(profileMeta) { "Couldn't find $profileMetaAssetName in apk with uri $uri" },
        )
    }

    fun transcodeAndWriteBody(
        body: ByteArray,
        c: ConnectionPoolHolder,
        uri: Uri,
    ): ByteString {
        // Any failure here, including a false result from ProfileReader.j, is rethrown as
        // CannotTranscodeBaselineException. Order matters: ProfileReader.a is written first, then body, then
        // ProfileReader.j.
        val dmBuffer = runCatching {
            // Buffer.outputStream writes straight into buffer, so readByteString below drains
            // everything written: the magic, then body, then the transcoded data.
            val buffer = Buffer()
            val bufferOut: OutputStream = buffer.outputStream()
            bufferOut.write(ProfileReader.PROFILE_MAGIC)
            bufferOut.write(body)

            // The delegate of c is cast to the rule array, and a false result is turned into an
            // exception so the onFailure branch handles it like any other failure.
            if (!ProfileReader.transcodeAndWriteBody(bufferOut, body, c.delegate as Array<BaselineRule>)) {
                throw IllegalArgumentException("transcodeAndWriteBody failure")
            }
            buffer.readByteString()
        }.onFailure { e ->
            val sdk = body.take(10)
            // The message carries up to the first ten bytes of body as a list. Because onFailure
            // throws, getOrThrow is reached only on success.
            throw CannotTranscodeBaselineException(
                """
                            Failure during transcode stage from apk with uri $uri.
                            Desired version is $sdk.
                """.trimIndent(), e
            )
        }
        return dmBuffer.getOrThrow()
    }

    fun writeDmFile(
        dmFile: ByteString,
        meta: ByteArray,
        packageName: String,
        versionCode: Long,
    ): ByteString {
        return runCatching {
            // A versionCode of 0 or below fails here and, like any failure in this block, leaves
            // as CannotWriteDmFileException.
            require(versionCode > 0) { "Invalid versionCode for manifest.json: $versionCode" }

            val buffer = Buffer()
            // use closes the zip before readByteString, so the central directory is already in
            // buffer. Reading inside the block would give an incomplete archive. Entries are
            // written as primary.prof, primary.profm, then manifest.json.
            ZipOutputStream(buffer.outputStream()).use { outputStream ->
                outputStream.putNextEntry(ZipEntry("primary.prof"))
                dmFile.write(outputStream)
                outputStream.closeEntry()

                ByteArrayInputStream(meta).use { metaStream ->
                    outputStream.putNextEntry(ZipEntry("primary.profm"))
                    metaStream.copyTo(outputStream)
                    outputStream.closeEntry()
                }

                // The manifest holds only the packageName and versionCode fields, written as the
                // JSON string's bytes in Kotlin's default UTF-8.
                outputStream.putNextEntry(ZipEntry("manifest.json"))
                val json = JSONObject()
                    .put("packageName", packageName)
                    .put("versionCode", versionCode)
                val jsonStr = json.toString().toByteArray()
                outputStream.write(jsonStr)
                outputStream.closeEntry()
            }
            buffer.readByteString()
        }.onFailure { e ->
            throw CannotWriteDmFileException("Failure during dmFile write", e)
        }.getOrThrow()
    }

    /**
     * Builds the dex metadata file of the APK at [uri] on the io dispatcher: its baseline profile, transcoded for
     * this device, with the profile's metadata and manifest.json.
     */
    suspend fun getDmFile(apkName: String, uri: Uri, packageName: String, versionCode: Long): Buffer =
        withContext(coroutineDispatchers.io) {
            // The withContext scope is passed in so TranscodeCoroutine can check for cancellation
            // between stages, and apkName goes on as its transcodeKey.
            Buffer().write(TranscodeCoroutine(this, this@DexBaselineProfileTranscoder, apkName, uri, packageName, versionCode).run())
        }

    /**
     * The action gets the shared stream positioned at the entry's data and must read it before
     * returning, because the next nextEntry call skips whatever is left. Directories are skipped.
     * The sequence ends when nextEntry returns null, and closing the zip stream also closes the
     * receiver.
     */
    fun InputStream.forEachZipEntry(action: (ZipEntry, ZipInputStream) -> Unit) {
        val zipInputStream = ZipInputStream(this)
        zipInputStream.use { zis ->
            generateSequence { zis.nextEntry }
                .filterNot { it.isDirectory }
                .forEach { zipEntry ->
                    action(zipEntry, zis)
                }
        }
    }

    companion object {
        /**
         * Paths of the baseline profile and its metadata inside the APK zip.
         */
        private const val profileAssetName = "assets/dexopt/baseline.prof"
        private const val profileMetaAssetName = "assets/dexopt/baseline.profm"
    }
}
