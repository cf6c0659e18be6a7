package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType

internal const val DEF_INSTALL_TASK_PRIORITY: Int = 500

private const val EPOCH_INSTANT = "1970-01-01T00:00:00Z"
private const val FIRST_ATTEMPT = 1

/**
 * Encoded with the subclass's qualified name as type tag, so renaming or moving a subclass changes
 * the serialized form and stops stored tasks from decoding.
 */
@Serializable
internal sealed interface InstallTaskDto {

    val analyticId: String

    /**
     * Является ли задача установки первой в рамках последовательной установки
     */
    val firstInstall: Boolean

    val extraEventParams: Map<String, String>

    /**
     * Input without rapidFlow decodes with it false.
     */
    @Serializable
    data class Clearing(
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val appId: Long,
        val version: Long,
        val installSuccessful: Boolean,
        val rapidFlow: Boolean = false,
    ) : InstallTaskDto

    /**
     * Defaults let records lacking later fields still decode, with appId falling back to -1.
     */
    @Serializable
    data class ConfirmationShown(
        override val analyticId: String,
        val version: Long,
        @Contextual val createDate: LocalDateTime,
        val sessionId: Int,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = mapOf(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = setOf(),
        val nativeSessionProgress: Float = 0f,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * Defaults let payloads serialized without these fields still decode.
     */
    @Serializable
    data class DownloadCompleted(
        val version: Long,
        override val analyticId: String,
        val completedDate: LocalDateTime,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val fileTypeNames: Set<String> = emptySet(),

        /**
         * Bundle of needed metadata of all files of this installation.
         */
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * Defaults let entries that lack these fields still decode. An appId or version of -1 marks an
     * unknown value, and errorType holds the raw string, not the enum.
     */
    @Serializable
    data class DownloadError(
        val errorMessage: String,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = mapOf(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val appName: String = "",
        val appId: Long = -1L,
        val errorType: String = DownloadErrorType.UNKNOWN.value,
        val rapidFlow: Boolean = false,
        val version: Long = -1,
    ) : InstallTaskDto

    /**
     * Defaults fill fields missing from older stored data; currentFingerprint must stay declared
     * before currentFingerprints, whose default reads it: null gives an empty list, "a" gives
     * ["a"].
     */
    @Serializable
    data class DownloadInterrupted(
        val appId: Long,
        @Deprecated("Replaced by currentFingerprints")
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        val totalSize: Long,
        val universalApkReDownloading: Boolean = false,
        val interruptedDate: LocalDateTime,
        val bytesLoaded: Long,
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val fileSegments: FileSegmentsDto?,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        // Falls back to the single fingerprint when no list was stored
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * Defaults fill fields missing from the input on decode, so changing a default changes how
     * such data is read. Only version and analyticId lack defaults.
     */
    @Serializable
    data class DownloadedFilesCheck(
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val appId: Long = -1,
        val referenceFilesHashes: List<FileHashInfoDto> = emptyList(),
        /**
         * Флаг, указывающий на то, что данные файлы предназначены только для скачивания
         */
        val onlyDownload: Boolean = false,
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val usePatch: Boolean = false,
        val patchedApkHash: String? = null,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * currentFingerprint must stay declared before currentFingerprints, whose default reads it;
     * decoding fails if any field without a default is absent. A missing currentFingerprints
     * becomes a one-item list of currentFingerprint, or an empty list when that is null.
     */
    @Serializable
    data class Downloading(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        val workId: String,
        val totalSize: Long,
        val onlyDownload: Boolean,
        val bytesLoaded: Long,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val version: Long,
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val fileSegments: FileSegmentsDto? = null,
        // Falls back to the single legacy fingerprint when absent
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    @Serializable
    data class FileHashInfoDto(
        val hash: String,
        val fullPath: String,
    )

    @Serializable
    data class FileSegmentDto(
        val startPosition: Long,
        val endPosition: Long,
        val currentPosition: Long,
    )

    /**
     * Nested here but not an InstallTaskDto subtype.
     */
    @Serializable
    data class FileSegmentsDto(
        val filePath: String,
        val segments: List<FileSegmentDto>,
    )

    /**
     * Fields with defaults may be absent from decoded input and take these values, so only the
     * first four are required.
     */
//    ошибка установки
    @Serializable
    data class InstallError(
        val errorMessage: String,
        val installErrorType: String,
        override val analyticId: String,
        val version: Long,
        val legacyInstallerTypeValue: Int? = null,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

//    идет установка
    @Serializable
    data class Installing(
        val legacyInstallerTypeValue: Int? = null,
        val version: Long,
        @Contextual
        val startDate: LocalDateTime,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val attempt: Int = FIRST_ATTEMPT,
        val installId: String = "",
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * Properties with defaults may be absent when decoding, so any new property needs a default to
     * keep stored tasks readable; dropping a default makes such data fail to decode. startDate
     * needs a contextual serializer registered in the serializers module, or falls back to the
     * default one.
     */
    @Serializable
    data class InstallingWithPackageInstaller(
        val sessionId: Int,
        val version: Long,
        @Contextual val startDate: LocalDateTime,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val attempt: Int = FIRST_ATTEMPT,
        val installId: String = "",
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * Most fields have no default, so input missing any of them fails to decode.
     */
    @Serializable
    data class PatchApplying(
        val version: Long,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val installOnForeground: Boolean,
        val appName: String,
        val appId: Long,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val sessionId: Int?,
        val onlyDownload: Boolean,
        val patchedApkHash: String?,
        val sourceAppVersionCode: Long? = null,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * When the input lacks currentFingerprints, it falls back to the deprecated field: "a" gives
     * ["a"], null gives []. currentFingerprint must stay declared before it.
     */
    @Serializable
    data class Pending(
        val appId: Long,
        @Deprecated("Replaced by %currentFingerprints")
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val appLabel: String? = null,
        val labelLocale: String? = null,
        val rapidFlow: Boolean = false,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
    ) : InstallTaskDto

    /**
     * Defaults let encodings missing these fields decode; only version, analyticId and
     * firstInstall are required.
     */
    @Serializable
    data class PendingInstall(
        val version: Long,
        val legacyInstallerTypeValue: Int? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val attempt: Int = FIRST_ATTEMPT,
        val appName: String = "",
        val appId: Long = -1L,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val sessionId: Int? = null,
        val skipBaselineProfile: Boolean = false,
        val installerTypeName: String? = null,
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * Данные для скачивания, возможно не завершенного (возобновления).
     *
     * @param appId Id приложения.
     * @param appName Имя приложения.
     * @param version Версия приложения.
     * @param priority Приоритет.
     * @param analyticId Идентификатор аналитики.
     * @param firstInstall Флаг первичной инсталляции.
     * @param extraEventParams Дополнительные параметры в аналитику события.
     * @param currentFingerprints Список отпечатков файлов.
     * @param onlyDownload Загрузка приложения с последующей установкой или же только загрузка.
     * @param installOnForeground Нужно ли устанавливать пакет когда приложение на переднем плане.
     * @param totalSize Общий размер файлов для скачивания в байтах.
     * @param bytesLoaded Уже скачанный объем данных общего размера в байтах.
     * @param universalApkReDownloading Флаг перескачивания универсального апк.
     * @param universalApkRequired флаг является ли удаленное приложение универсальным
     * (т.е. содержит в себе все необходимые нативные компоненты)
     * @param rapidFlow флаг является ли задача частью быстрого потока.
     * @param sessionId идентификатор сессии установки из PackageInstaller.
     * @param appLabel подписи приложения на переданном языке
     * @param labelLocale код языка
     * @param fileSegments сегменты файлов
     * @param manualResume флаг ручного возобновления
     * @param ignoreInstallConstraints Флаг игнорирования ограничений установки
     * @param bypassNetworkRestriction флаг разрешения сетевых вызовов, которые отключены в настройках пользователя
     * @param usePatch флаг использования патча
     * @param sourceAppVersionCode версия приложения, от которого применяется патч
     * @param installFilesMetadata метаданные установочных файлов приложения
     *
     * Fields with defaults still decode when absent from the input; adding a field without a
     * default makes earlier encoded tasks fail to decode.
     */
    @Serializable
    data class PendingResumeDownload(
        // Identity
        val appId: Long,
        val appName: String,
        val version: Long,
        val priority: Int,

        // Analytics context
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,

        // What to download
        val currentFingerprints: List<String>,

        // Mode flags
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,

        // Size tracking
        val totalSize: Long,
        val bytesLoaded: Long,

        // UniAPK
        val universalApkReDownloading: Boolean,
        val universalApkRequired: Boolean,

        // Session tracking
        val sessionId: Int?,
        val appLabel: String?,
        val labelLocale: String?,
        val rapidFlow: Boolean,
        val fileSegments: FileSegmentsDto?,

        // Pause behavior
        val manualResume: Boolean,

        // Constraints policy
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,

        // Patch optimization
        val usePatch: Boolean = false,
        val sourceAppVersionCode: Long? = null,

        // File metadata
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,

    ) : InstallTaskDto

    /**
     * Defaults let older encoded data decode: a task carrying only the deprecated
     * currentFingerprint gets it as a one-element currentFingerprints list, an empty list when it
     * is null, and version -1.
     */
    @Serializable
    data class PreApproveRequested(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val appLabel: String,
        val labelLocale: String,
        val sessionId: Int,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
    ) : InstallTaskDto

    /**
     * Fields with defaults may be absent from input. Any new field without a default is required
     * and makes older input fail to decode.
     */
    @Serializable
    data class PreApproveShown(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val appLabel: String,
        val labelLocale: String,
        val version: Long = -1L,
        // Defaults to the single legacy fingerprint, if there is one
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        @Serializable(with = InstantIso8601Serializer::class)
        val createdAt: Instant = Instant.parse(EPOCH_INSTANT),
    ) : InstallTaskDto

    /**
     * Absent fields decode to these defaults; currentFingerprints falls back to currentFingerprint
     * alone, giving [] for null and ["x"] for "x".
     */
    @Serializable
    data class PrepareDownload(
        val appId: Long,
        val currentFingerprint: String? = null,
        val onlyDownload: Boolean,
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val universalApkRequired: Boolean = false,
        val installOnForeground: Boolean = false,
        val appName: String = "",
        val sessionId: Int? = null,
        val rapidFlow: Boolean = false,
        val version: Long = -1L,
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        val preApprovalAccepted: Boolean = false,
        val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * Defaults let payloads lacking these keys still decode.
     */
    @Serializable
    data class PreparePreApprove(
        val appId: Long,
        @Deprecated("Use currentFingerprints instead")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val priority: Int,
        val appName: String,
        val version: Long = -1,
        // Falls back to the single legacy fingerprint when no list is given
        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
    ) : InstallTaskDto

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
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val universalApkReDownloading: Boolean = false,
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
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

    @Serializable
    data class Success(
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),

        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        val appName: String = "",
        val appId: Long = -1L,
        val version: Long = -1L,
        // Defaults to the Unix epoch in UTC
        val createDate: LocalDateTime = Instant.parse(EPOCH_INSTANT).toLocalDateTime(TimeZone.UTC),
    ) : InstallTaskDto

    /**
     * Fields with defaults may be missing from the input; version, apkPath and analyticId have
     * none, so input without them fails to decode.
     */
    @Serializable
    data class WaitCompatibleInstallStarted(
        @SerialName("version")
        val version: Long,
        @SerialName("apkPath")
        val apkPath: String,
        @SerialName("priority")
        val priority: Int = 1000,
        @SerialName("extraEventParams")
        override val extraEventParams: Map<String, String> = emptyMap(),
        @SerialName("analyticId")
        override val analyticId: String,
        @SerialName("firstInstall")
        override val firstInstall: Boolean = true,
        @SerialName("appName")
        val appName: String = "",
        @SerialName("appId")
        val appId: Long = -1L,
        @SerialName("legacyFileTypeValues")
        val legacyFileTypeValues: Set<Int> = emptySet(),
        @SerialName("dialogRequestId")
        val dialogRequestId: String = "",
        @SerialName("fileTypeNames")
        val fileTypeNames: Set<String> = emptySet()
    ) : InstallTaskDto

    /**
     * Missing fields decode to their defaults: startDate becomes 1970-01-01T00:00 UTC and appId
     * becomes -1. New fields need a default to keep older data readable.
     */
    @Serializable
    data class WaitConfirmation(
        val action: String,
        val sessionId: Int,
        override val analyticId: String,
        val nativeSessionProgress: Float,
        val version: Long,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),
        val priority: Int = DEF_INSTALL_TASK_PRIORITY,
        // Defaults to the Unix epoch in UTC
        @Contextual
        val startDate: LocalDateTime = Instant.parse(EPOCH_INSTANT).toLocalDateTime(TimeZone.UTC),
        val appName: String = "",
        val appId: Long = -1,
        val legacyFileTypeValues: Set<Int> = emptySet(),
        val dialogRequestId: String = "",
        val fileTypeNames: Set<String> = emptySet(),
    ) : InstallTaskDto

    /**
     * With only currentFingerprint in stored data, currentFingerprints becomes a list of it: "X"
     * gives ["X"], null gives an empty list.
     */
    @Serializable
    data class WaitUserApprove(
        val appId: Long,
        @Deprecated("Use currentFingerprints")
        val currentFingerprint: String? = null,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,

        val priority: Int,
        val appName: String,
        val sessionId: Int,
        val action: String,
        val appLabel: String,
        val labelLocale: String,

        val version: Long = -1,

        val currentFingerprints: List<String> = listOfNotNull(currentFingerprint),
        val dialogRequestId: String = "",
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true,
        // Defaults to the Unix epoch in UTC
        val createdAt: LocalDateTime = Instant.parse(EPOCH_INSTANT)
            .toLocalDateTime(TimeZone.UTC),
    ) : InstallTaskDto

    // Install task that is waiting for its install constraints to be met.
    @Serializable
    data class WaitingForConstraints(
        val appId: Long,
        override val analyticId: String,
        override val firstInstall: Boolean,
        override val extraEventParams: Map<String, String>,
        val appName: String,
        val priority: Int,
        val version: Long,
        val legacyFileTypeValues: Set<Int> = setOf(),
        val createDate: LocalDateTime,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean,
        val fileTypeNames: Set<String> = setOf(),
    ) : InstallTaskDto
}
