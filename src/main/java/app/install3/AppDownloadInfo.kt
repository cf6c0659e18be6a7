/*
 * Bundles a version code, its files, an analytics version id, and an optional pre-approval label
 * and APK-lack reason.
 */
package app.install3

import app.install.download.AppLabel
import ru.vk.store.feature.storeapp.install.impl.domain.ApkLackReason

data class AppDownloadInfo(
    val versionCode: Long,
    val files: List<FileDownloadOptions>,
    val analyticsVersionId: Long,
    val preApproveInfo: AppLabel?,
    val apkLackReason: ApkLackReason?
)
