package app.rustore.update3

/**
 * Pairs a target version's full APK with an optional patch.
 */
data class UpdateInfos(
    val targetVersion: Long,
    val apkInfo: UpdateInfo,
    val patchInfo: UpdateInfo?
)
