/*
 * Pairs an expected hash string with the full path of its file.
 */
package app.install.check

data class FileHashInfo(
    val hash: String,
    val fullPath: String,
)
