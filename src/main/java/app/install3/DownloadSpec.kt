/*
 * Two download plans: a whole file with an optional hash, or a delta with patch and
 * signature-block paths, sizes and hashes.
 */
package app.install3

sealed interface DownloadSpec {
    data class FullDownload(
        val filePath: String,
        val fileSizeBytes: Long,
        val fileHash: String?
    ) : DownloadSpec
    /**
     * Here finalApkHash is non-null, unlike in DeltaUpdateInfo.
     */
    data class DeltaDownload(
        val filePath: String,
        val fileSizeBytes: Long,
        val finalApkHash: String,
        val normApkHash: String?,
        val algorithm: String,
        val patchPath: String,
        val patchSizeBytes: Long,
        val patchHash: String,
        val signatureBlockPath: String,
        val signatureBlockSizeBytes: Long,
        val signatureBlockHash: String
    ) : DownloadSpec
}
