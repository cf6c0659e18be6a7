/*
 * Defines each step the self-update flow can be asked to take, from downloading or patching a new
 * version through installation and its outcome, as cases of one sealed interface. Because the
 * interface is sealed, an exhaustive when over UpdateAction must cover every case, so adding a
 * case means updating each such when. Cases with no data are data objects.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.installer.model.InstallCheckResult
import app.rustore.update3.UpdateInfo
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import ru.vk.store.lib.primitive.common.Url

sealed interface UpdateAction {
    data class RunUpdate(
        val version: Long,
        val updateType: UpdateType,
    ) : UpdateAction

    /**
     * patchInfo is nullable, so a download can be requested with only the full APK information.
     */
    data class Download(
        val versionCode: Long,
        val apkInfo: UpdateInfo,
        val patchInfo: UpdateInfo?,
    ) : UpdateAction

    data class Patch(
        val version: Long,
        val apkSize: Long,
        val apkHash: String,
        val patchHash: String,
    ) : UpdateAction

    data class DeprecatedDownload(
        val url: Url,
        val versionCode: Long,
        val size: Long,
    ) : UpdateAction

    data class ProcessDownloadError(
        val message: String?,
        val errorType: ErrorType,
    ) : UpdateAction

    data class ProcessPatchingError(
        val errorType: PatchingErrorType,
        val message: String?,
    ) : UpdateAction

    data class SetProgress(
        val size: Long,
        val loadedByte: Long
    ) : UpdateAction

    data class Install(
        val installerType: InstallerType,
        val version: Long,
    ) : UpdateAction

    data class RecognizeUserReaction(val sessionId: Int) : UpdateAction

    data class SendBaselineStatus(
        val result: InstallCheckResult,
    ) : UpdateAction

    data object ProcessSuccess : UpdateAction

    /**
     * This case identifies its install session by an Int sessionId, as do RecognizeUserReaction,
     * ConfirmInstall and the other ProcessPackageInstaller cases.
     */
    data class ProcessPackageInstallerStart(
        val sessionId: Int
    ) : UpdateAction

    data class ProcessPackageInstallerError(
        val sessionId: Int,
        val errorType: InstallErrorType,
        val message: String?
    ) : UpdateAction

    data class ProcessPackageInstallerSuccess(val sessionId: Int) : UpdateAction

    /**
     * Unlike ProcessPackageInstallerError, this error is keyed by installer type rather than by a
     * session id.
     */
    data class ProcessInstallError(
        val installerType: InstallerType,
        val errorType: InstallErrorType,
        val message: String?,
    ) : UpdateAction

    data object CancelDownloading : UpdateAction

    data object Clean : UpdateAction

    data class ConfirmInstall(val sessionId: Int, val action: String) : UpdateAction
}
