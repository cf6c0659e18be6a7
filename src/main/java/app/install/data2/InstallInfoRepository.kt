/*
 * Asks the download-info API which files to fetch for an install or update, and maps each reply
 * into an AppDownloadInfo. All three methods describe the device the same way: mobile services,
 * ABIs, screen density, locales and SDK level. They differ in the endpoint they call and in how
 * much of the current install they report. The first method sends nothing about it, the V4 call
 * adds the installed version code and base APK hash, and fetchAppDownloadInfo also adds split APK
 * hashes. Only the last two can attach delta-update data to a file, and each checks its own
 * conditions first.
 */
package app.install.data2

import app.device.info.DeviceInfoProvider
import app.install3.AppDownloadInfo
import app.install3.DeltaUpdateInfo
import app.install3.FileDownloadOptions
import app.util.toFileInfo
import app.util.toLabelModel
import logging.AppLogger
import mobileservices.MobileServicesProvider
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto

/**
 * Keeps no state of its own, so each call queries the providers again to build its request.
 */
internal class InstallInfoRepository(
    private val api: DownloadInfoApi,
    private val mobileServicesProvider: MobileServicesProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * This path never offers a delta update, because every file gets deltaUpdateInfo = null.
     */
    suspend fun fetchDownloadInfo(
        appId: Long,
        fingerprints: List<SignatureFingerprint>?,
        isUpdate: Boolean,
    ): AppDownloadInfo {
        // firstInstall depends only on whether fingerprints were passed. Null means a first
        // install, while an empty list still counts as an existing install. withoutSplits simply
        // mirrors isUpdate.
        val body = DownloadInfoRequestDto(
            appId = appId,
            firstInstall = fingerprints == null,
            mobileServices = mobileServicesProvider.getAvailableServices(),
            supportedAbis = DeviceInfoProvider.getSupportedAbis().map { it.value },
            screenDensity = deviceInfoProvider.getScreenDensity(),
            supportedLocales = deviceInfoProvider.getLocales().map { it.toString() },
            sdkVersion = deviceInfoProvider.getAndroidVersion().sdkInt,
            withoutSplits = isUpdate,
            signatureFingerprints = fingerprints?.map { it.value },
        )

        val response = api.fetchDownloadInfoV3(body)

        // When detailsCode is present, it is widened to Long and mapped by ApkLackReasonMapper;
        // when it is absent, apkLackReason stays null. preApproveInfo is mapped only when it is
        // present.
        return AppDownloadInfo(
            versionCode = response.versionCode,
            files = response.downloadUrls.map { dto ->
                FileDownloadOptions(
                    fileInfo = toFileInfo(dto),
                    deltaUpdateInfo = null,
                )
            },
            analyticsVersionId = response.versionId,
            preApproveInfo = response.preApproveInfo?.let(::toLabelModel),
            apkLackReason = response.detailsCode?.toLong()?.let { ApkLackReasonMapper.fromCode(code = it) },
        )
    }

    /**
     * Sends the same request as fetchDownloadInfo, plus the installed version code and base APK
     * hash; either of these may be null.
     */
    suspend fun fetchDownloadInfoV4(
        appId: Long,
        fingerprints: List<SignatureFingerprint>?,
        isUpdate: Boolean,
        currentVersionCode: Long?,
        mainApkChecksum: String?,
    ): AppDownloadInfo {
        val body = DownloadInfoV4RequestDto(
            appId = appId,
            firstInstall = fingerprints == null,
            mobileServices = mobileServicesProvider.getAvailableServices(),
            supportedAbis = DeviceInfoProvider.getSupportedAbis().map { it.value },
            screenDensity = deviceInfoProvider.getScreenDensity(),
            supportedLocales = deviceInfoProvider.getLocales().map { it.toString() },
            sdkVersion = deviceInfoProvider.getAndroidVersion().sdkInt,
            withoutSplits = isUpdate,
            signatureFingerprints = fingerprints?.map { it.value },
            existingVersionCode = currentVersionCode,
            baseApkHash = mainApkChecksum,
        )

        val response = api.fetchDownloadInfoV4(body)

        return AppDownloadInfo(
            versionCode = response.versionCode,
            files = response.downloadUrls.map { dto ->
                val deltaUpdate = response.deltaUrl
                // The delta and signature block belong to the whole response, not to one file. So
                // they are attached only when exactly one file is listed; with two files, both get
                // null even if a ZSTD delta came back.
                FileDownloadOptions(
                    fileInfo = toFileInfo(dto),
                    // A delta patch is only used for a single-file download with a ZSTD patch
                    deltaUpdateInfo = if (response.downloadUrls.size == 1 &&
                        deltaUpdate != null &&
                        response.signatureBlockInfo != null &&
                        deltaUpdate.algorithm == "ZSTD"
                    ) {
                        // normApkHash is always null here, unlike the per-entry mapping in
                        // fetchAppDownloadInfo, which requires that hash.
                        DeltaUpdateInfo(
                            patchUrl = deltaUpdate.url,
                            patchSizeBytes = deltaUpdate.size,
                            algorithm = deltaUpdate.algorithm,
                            patchHash = deltaUpdate.hash,
                            signatureBlockUrl = response.signatureBlockInfo.url,
                            signatureBlockSizeBytes = response.signatureBlockInfo.size,
                            signatureBlockHash = response.signatureBlockInfo.hash,
                            finalApkHash = deltaUpdate.finalApkHash,
                            normApkHash = null,
                        )
                    } else {
                        null
                    },
                )
            },
            analyticsVersionId = response.versionId,
            preApproveInfo = response.preApproveInfo?.let(::toLabelModel),
            apkLackReason = response.detailsCode?.toLong()?.let { ApkLackReasonMapper.fromCode(code = it) },
        )
    }

    /**
     * Reads delta data from each download entry rather than from the whole response, so several
     * files can each carry their own patch.
     */
    suspend fun fetchAppDownloadInfo(
        appId: Long,
        fingerprints: List<SignatureFingerprint>?,
        isUpdate: Boolean,
        currentVersionCode: Long?,
        mainApkChecksum: String?,
        splitApkChecksums: List<String>,
    ): AppDownloadInfo {
        // splitApkHashes is sent as given, even when the list is empty, because unlike the other
        // install details it is not nullable.
        val body = AppDownloadInfoRequestDto(
            appId = appId,
            firstInstall = fingerprints == null,
            mobileServices = mobileServicesProvider.getAvailableServices(),
            supportedAbis = DeviceInfoProvider.getSupportedAbis().map { it.value },
            screenDensity = deviceInfoProvider.getScreenDensity(),
            supportedLocales = deviceInfoProvider.getLocales().map { it.toString() },
            sdkVersion = deviceInfoProvider.getAndroidVersion().sdkInt,
            withoutSplits = isUpdate,
            signatureFingerprints = fingerprints?.map { it.value },
            existingVersionCode = currentVersionCode,
            baseApkHash = mainApkChecksum,
            splitApkHashes = splitApkChecksums,
        )

        val response = api.fetchDownloadInfo(body)

        val urls = response.downloads.map { downloadDto ->
            val fileInfo = downloadDto.fileInfo
            val deltaInfo = downloadDto.deltaInfo
            val signatureBlock = downloadDto.signatureBlockInfo

            // An entry gets delta info only when it has both patch info and a signature block;
            // otherwise its deltaUpdateInfo is null.
            val deltaUpdateInfo = if (deltaInfo != null && signatureBlock != null) {
                // The algorithm name must match exactly, case included, so "zstd" is rejected and
                // logged.
                if (deltaInfo.algorithm != "ZSTD") {
                    AppLogger.logger.tag("NewInstallFlow")
                    AppLogger.logger.log(
                        message = "AppDownloadInfoMapper: skip delta, unsupported algorithm=${deltaInfo.algorithm}",
                    )
                    null
                } else if (deltaInfo.normApkHash == null || deltaInfo.finalApkHash == null) {
                    AppLogger.logger.tag("NewInstallFlow")
                    AppLogger.logger.log(
                        message = "AppDownloadInfoMapper: skip delta, missing APK hash " +
                            "(finalApkHashMissing=${deltaInfo.finalApkHash == null}, normApkHashMissing=${deltaInfo.normApkHash == null})",
                    )
                    null
                } else {
                    DeltaUpdateInfo(
                        patchUrl = deltaInfo.url,
                        patchSizeBytes = deltaInfo.size,
                        algorithm = deltaInfo.algorithm,
                        patchHash = deltaInfo.hash,
                        signatureBlockUrl = signatureBlock.url,
                        signatureBlockSizeBytes = signatureBlock.size,
                        signatureBlockHash = signatureBlock.hash,
                        finalApkHash = deltaInfo.finalApkHash,
                        normApkHash = deltaInfo.normApkHash,
                    )
                }
            } else {
                null
            }

            // The output keeps the order and count of response.downloads. A rejected delta only
            // clears deltaUpdateInfo and never drops the file.
            FileDownloadOptions(
                fileInfo = toFileInfo(fileInfo),
                deltaUpdateInfo = deltaUpdateInfo,
            )
        }

        return AppDownloadInfo(
            versionCode = response.versionCode,
            files = urls,
            analyticsVersionId = response.versionId,
            preApproveInfo = response.preApproveInfo?.let(::toLabelModel),
            apkLackReason = response.detailsCode?.toLong()?.let { ApkLackReasonMapper.fromCode(code = it) },
        )
    }
}
