/*
 * Pairs one update info with every status emitted for its version code, forming the inner flow the
 * observer switches to.
 */
package app.forceupdate.tv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import update.RuStoreUpdateInfo
import rustore.status.model.RuStoreUpdateStatus

internal suspend fun UpdateRuStoreViewModel.UpdateInfoFlatMapCoroutine(
    ru: RuStoreUpdateInfo,
): Flow<Pair<RuStoreUpdateInfo, RuStoreUpdateStatus>> {
    val state = getRuStoreStatusFlowUseCase.observeById(ru.versionCode)
    return state.map { status -> ru to status }
}
