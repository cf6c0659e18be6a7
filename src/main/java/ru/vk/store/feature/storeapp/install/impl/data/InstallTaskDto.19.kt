package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.serialization.Serializable

@Serializable
sealed interface InstallTaskDto {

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
     * @param fileSegments мапа хранения сегментов файлов
     * @param manualResume флаг ручного возобновления
     * @param ignoreInstallConstraints Флаг игнорирования ограничений установки
     * @param bypassNetworkRestriction флаг разрешения сетевых вызовов, которые отключены в настройках пользователя
     * @param usePatch флаг использования патча
     * @param sourceAppVersionCode версия приложения, от которого применяется патч
     * @param installFilesMetadata метаданные установочных файлов приложения
     */
    @Serializable
    data class PendingResumeDownload(
        private val appId: Long,
        private val appName: String,
        private val version: Long,
        private val priority: Int,
        private val analyticId: String,
        private val firstInstall: Boolean,
        private val extraEventParams: Map<String, String>,
        private val currentFingerprints: List<String>,
        private val onlyDownload: Boolean,
        private val installOnForeground: Boolean,
        private val totalSize: Long,
        private val bytesLoaded: Long,
        private val universalApkReDownloading: Boolean,
        private val universalApkRequired: Boolean,
        private val sessionId: Int?,
        private val appLabel: String?,
        private val labelLocale: String?,
        private val rapidFlow: Boolean,
        private val fileSegments: FileSegmentsDto?,
        private val manualResume: Boolean,
        private val ignoreInstallConstraints: Boolean = true,
        private val bypassNetworkRestriction: Boolean = true,
        private val usePatch: Boolean = false,
        private val sourceAppVersionCode: Long? = null,
        private val installFilesMetadata: InstallFilesMetadataDto = InstallFilesMetadataDto.Absent,
    ) : InstallTaskDto

    /**
     * Мапа, где ключом является url, а значения рендж файла.
     * Рендж файла - это пара, в которой первый элемент - число, показывающее стартовый байт файла,
     * а второй элемент - число, показывающее байт, на котором останавливается скачивание.
     *
     * @param fileSegmentsMap Пары ключ значение, где ключ - это url для загрузки файлов, а значение - это последние загруженные байты.
     */
    @JvmInline
    @Serializable
    value class FileSegmentsDto(
        val fileSegmentsMap: Map<String, LongRange>,
    )
}
