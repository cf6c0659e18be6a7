/*
 * Follows the newest update info's status stream and feeds each pair to the collector; any failure
 * becomes the Error state.
 */
package app.forceupdate.tv

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.coroutines.cancellation.CancellationException

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun UpdateRuStoreViewModel.observeRuStoreUpdateInfo() {
    try {
        ruStoreVersionInfoRepository.updateInfoFlow.flatMapLatest { ruStoreVersionInfo ->
            UpdateInfoFlatMapCoroutine(ruStoreVersionInfo)
        }.collect(UpdateInfoCollector(this))
    } catch (e: Throwable) {
        // Cancellation is rethrown so it is never shown as an error.
        if (e is CancellationException) throw e
        mutableState.value = UpdateRuStoreState.Error
    }
}
