package app.download

import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType

/**
 * The last download error reported to the error-dialog holder: when it was shown (epoch
 * milliseconds), which error it was, and the flag its reporter passed along.
 */
data class DownloadState(
    val shownAtMillis: Long,
    val errorType: DownloadErrorType,
    val isUpdate: Boolean,
)
