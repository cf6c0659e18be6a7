/*
 * Update details for one package: target versions, version name, and sizes; the patch size is
 * optional.
 */
package update

data class RuStoreUpdateInfo(
    val forceUpdateVersion: Long,
    val inAppUpdateVersion: Long,
    val inAppUpdateVersionName: String,
    val updatedAt: String,
    val apkSize: Long,
    val patchSize: Long?,
    val packageName: String,
    val versionCode: Long
)
