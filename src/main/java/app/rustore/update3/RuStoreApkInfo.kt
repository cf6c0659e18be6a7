/*
 * Pairs the download URL of an APK with its size in bytes.
 */
package app.rustore.update3

import ru.vk.store.lib.primitive.common.Url

data class RuStoreApkInfo(
    val apkUrl: Url,
    val apkSizeInBytes: Long,
)
