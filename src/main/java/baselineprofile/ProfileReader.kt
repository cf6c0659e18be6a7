package baselineprofile

import androidx.profileinstaller.ProfileTranscoderAccess
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads baseline profiles and their metadata from an APK's assets and writes them in the format of the device's
 * Android version; the served profileinstaller does the work.
 */
internal object ProfileReader {
    val PROFILE_MAGIC: ByteArray = ProfileTranscoderAccess.profileMagic()
    val METADATA_MAGIC: ByteArray = ProfileTranscoderAccess.metadataMagic()

    /** Checks the stream's magic and returns the version bytes that follow it. */
    fun readVersion(input: InputStream, magic: ByteArray): ByteArray =
        ProfileTranscoderAccess.readHeader(input, magic)

    fun readProfile(input: InputStream, version: ByteArray, apkName: String): Array<BaselineRule> =
        ProfileTranscoderAccess.readProfile(input, version, apkName).map(::BaselineRule).toTypedArray()

    fun readMeta(
        input: InputStream,
        metadataVersion: ByteArray,
        desiredVersion: ByteArray?,
        profile: Array<BaselineRule>,
    ): Array<BaselineRule> =
        ProfileTranscoderAccess.readMeta(input, metadataVersion, desiredVersion, profile.unwrap())
            .map(::BaselineRule).toTypedArray()

    /** Writes the profile body in [desiredVersion]'s format; false when that version cannot be written. */
    fun transcodeAndWriteBody(output: OutputStream, desiredVersion: ByteArray, profile: Array<BaselineRule>): Boolean =
        ProfileTranscoderAccess.transcodeAndWriteBody(output, desiredVersion, profile.unwrap())

    private fun Array<BaselineRule>.unwrap(): Array<Any> = Array(size) { this[it].dexProfile }
}
