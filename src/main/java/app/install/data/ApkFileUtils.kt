/*
 * Gives an APK's size in bytes and a hex string of StreamDigester's digest of the file as read
 * through SignatureStrippedApkStream.
 */
package app.install.data

import app.digest.HexEncoder
import app.digest.StreamDigester
import delta.patch.SignatureStrippedApkStream
import java.io.File

internal class ApkFileUtils {

    fun getApkSize(apkFilePath: String): Long {
        // File.length() returns 0 for a missing file rather than throwing.
        return File(apkFilePath).length()
    }

    fun getApkChecksum(apkFilePath: String): String {
        return HexEncoder.toHex(
            StreamDigester.digestStream(
                SignatureStrippedApkStream(File(apkFilePath))
            )
        )
    }

}
