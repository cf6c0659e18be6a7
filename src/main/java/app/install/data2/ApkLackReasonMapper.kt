/*
 * Maps a numeric code to an ApkLackReason. Codes 1 through 5 each select one reason, and any other
 * code, including 0 or a negative value, returns null.
 */
package app.install.data2

import ru.vk.store.feature.storeapp.install.impl.domain.ApkLackReason

object ApkLackReasonMapper {

    @JvmStatic
    fun fromCode(code: Long): ApkLackReason? {
        return when (code) {
            1L -> ApkLackReason.APPLICATION_ACTIVE_VERSION_NOT_FOUND
            2L -> ApkLackReason.APPLICATION_VERSION_NOT_FOUND
            3L -> ApkLackReason.SIGNATURES_MISMATCH
            4L -> ApkLackReason.ABI_MISMATCH
            5L -> ApkLackReason.SDK_VERSION_INCOMPATIBLE
            else -> null
        }
    }
}
