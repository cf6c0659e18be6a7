package baselineprofile

import androidx.profileinstaller.ProfileTranscoderAccess

/**
 * The profile format versions that [ProfileReader] writes: [a] for Android S and later, [b] for P to R, [c] for
 * O MR1, [d] for O.
 */
internal object ProfileVersions {
    private val versions = ProfileTranscoderAccess.profileVersions()
    val a: ByteArray get() = versions[0]
    val b: ByteArray get() = versions[1]
    val c: ByteArray get() = versions[2]
    val d: ByteArray get() = versions[3]
}
