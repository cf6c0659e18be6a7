/*
 * Passes a running Int hash, a Float or Long value and the constant 31 to hashing helpers. It also
 * maps a download DTO's url, size and hash into DownloadFileInfo.
 */
@file:JvmName("FileHashes")

package app.util

import hashing.FloatHashHelper
import app.install3.DownloadFileInfo
import hashing.LongHasher
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadFileInfoDto

fun Int.update(value: Float): Int {
    return FloatHashHelper.hash(
        value,
        this,
        31
    )
}

fun Int.hashLong(value: Long): Int {
    return LongHasher.hash(
        this,
        value,
        31
    )
}

internal fun toFileInfo(dto: DownloadFileInfoDto): DownloadFileInfo {
    return DownloadFileInfo(dto.url, dto.size, dto.hash)
}
