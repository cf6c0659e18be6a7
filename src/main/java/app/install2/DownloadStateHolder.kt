/*
 * Keeps the latest download error as observable state, starting at null; each reportError replaces
 * it with a new state stamped with the current epoch milliseconds.
 */
package app.install2

import kotlin.time.Clock
import app.download.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType

class DownloadStateHolder {

    val state = MutableStateFlow<DownloadState?>(null)

    fun reportError(errorType: DownloadErrorType, isUpdate: Boolean): Unit =
        state.update { DownloadState(Clock.System.now().toEpochMilliseconds(), errorType, isUpdate) }
}
