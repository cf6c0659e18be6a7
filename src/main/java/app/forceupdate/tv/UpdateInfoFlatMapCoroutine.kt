package app.forceupdate.tv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import update.RuStoreUpdateInfo as RuStoreVersionInfo
import rustore.status.model.RuStoreUpdateStatus

internal suspend fun UpdateRuStoreViewModel.UpdateInfoFlatMapCoroutine(
    ru: RuStoreVersionInfo,
): Flow<Pair<RuStoreVersionInfo, RuStoreUpdateStatus>> {
    // Status is watched for this version's appId. Each status is paired with the same version info
    // object.
    val state = getRuStoreStatusFlowUseCase.observeById(ru.versionCode)
    return state.map { status -> ru to status }
}
