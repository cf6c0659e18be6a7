/*
 * Gives a patch's and a signature block's URL, size and hash, the algorithm, and two optional APK
 * hashes.
 */
package app.install3

data class DeltaUpdateInfo(
    val patchUrl: String,
    val patchSizeBytes: Long,
    val algorithm: String,
    val patchHash: String,
    val signatureBlockUrl: String,
    val signatureBlockSizeBytes: Long,
    val signatureBlockHash: String,
    val finalApkHash: String?,
    val normApkHash: String?
)
