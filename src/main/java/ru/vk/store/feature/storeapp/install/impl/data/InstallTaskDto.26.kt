package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

/**
 * Сериализуемое представление параметров задачи на скачивание и установку приложения.
 *
 * @property universalApkReDownloading Флаг повторной загрузки универсального APK.
 * @property appName Имя приложения на момент запуска задачи. По умолчанию пустое.
 */
@Serializable
sealed interface InstallTaskDto {

    /**
     * Input missing a defaulted field decodes with that default, but appId, onlyDownload,
     * totalSize, bytesLoaded, version and analyticId have none, so decoding fails without them.
     * The currentFingerprints default reads currentFingerprint, which must stay declared before
     * it: "a" gives ["a"], and null gives an empty list.
     */
    @Serializable
    data class ResumeDownload(
        val appId: Long,
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        val totalSize: Long,
        val bytesLoaded: Long,
        val version: Long,
        val analyticId: String,
        val firstInstall: Boolean = true,
        val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = 500,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val fileSegments: FileSegmentsDto? = null,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        /**
         * Список fingerprint'ов задачи. По умолчанию содержит [currentFingerprint],
         * если он не null, иначе пуст.
         */
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

}
