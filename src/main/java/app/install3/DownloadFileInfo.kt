/*
 * A file's URL and byte size, with an optional hash.
 */
package app.install3

data class DownloadFileInfo(
    val url: String,
    val sizeBytes: Long,
    val hash: String?
)
