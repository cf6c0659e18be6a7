/*
 * Converts the v1 and v2 network version DTOs into the same RuStoreUpdateInfo field by field,
 * adding the package name the caller supplies. Version numbers arrive as strings and are parsed to
 * Long.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfo
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfoV2Dto
import update.RuStoreUpdateInfo

class NetworkVersionInfoMapper {

    /**
     * Both inAppUpdateVersion and versionCode come from latestVersion, so the two are always
     * equal.
     */
    fun toVersionInfo(packageName: String, info: NetworkVersionInfo) =
        RuStoreUpdateInfo(
            forceUpdateVersion = parseVersionCode(info.minVersion),
            inAppUpdateVersion = parseVersionCode(info.latestVersion),
            inAppUpdateVersionName = info.latestVersionName,
            updatedAt = info.updatedAt,
            apkSize = info.size,
            patchSize = info.patchSize,
            packageName = packageName,
            versionCode = parseVersionCode(info.latestVersion),
        )

    fun toVersionInfoV2(
        packageName: String,
        info: NetworkVersionInfoV2Dto,
    ) = RuStoreUpdateInfo(
        forceUpdateVersion = parseVersionCode(info.minVersion),
        inAppUpdateVersion = parseVersionCode(info.latestVersion),
        inAppUpdateVersionName = info.latestVersionName,
        updatedAt = info.updatedAt,
        apkSize = info.size,
        patchSize = info.patchSize,
        packageName = packageName,
        versionCode = parseVersionCode(info.latestVersion),
    )

    /**
     * A null, empty or non-numeric string such as "12a" yields -1, while "1050" yields 1050L.
     */
    private fun parseVersionCode(code: String?) = code?.toLongOrNull() ?: -1L
}
