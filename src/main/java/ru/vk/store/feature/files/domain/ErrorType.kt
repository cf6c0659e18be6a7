package ru.vk.store.feature.files.domain

/**
 * Failure categories for downloads, including running out of retry attempts.
 */
enum class ErrorType {
    NETWORK,

    STORAGE,

    RETRY_LIMIT,

    UNKNOWN,
}
