/*
 * Maps stored status numbers to ApkSource values. 0, 500 and 1000 map to fixed values, and any
 * other number is kept inside Unknown.
 */
package app.install.data

import app.install.error.ApkSource

internal object InstallStatusMapper {
    fun fromStatusCode(status: Int) = when (status) {
        0 -> ApkSource.Initial
        500 -> ApkSource.Completed
        1000 -> ApkSource.High
        else -> ApkSource.Unknown(status)
    }
}

/** The install priority stored under this number. */
internal fun Int.fromStatusCode(): ApkSource = InstallStatusMapper.fromStatusCode(this)
