package ru.vk.store.lib.cloudsdk.upload.domain.model

/**
 * Reasons a file upload can fail. UNKNOWN_ERROR covers every cause not listed separately.
 */
enum class CloudUploadMainError {

    /**
     * Неизвестная ошибка, не позволяющая успешно загрузить файл.
     */
    UNKNOWN_ERROR,

    /**
     * Загружаемый файл слишком большой.
     */
    FILE_TOO_BIG,

    /**
     * Облачное хранилище полностью заполнено.
     */
    NO_FREE_SPACE,
}
