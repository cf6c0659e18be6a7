/*
 * Turns each info and status pair from the observed flow into a Content state. It writes that
 * state straight into the view model's mutable state, replacing whatever was shown.
 */
package app.forceupdate.tv

import kotlinx.coroutines.flow.FlowCollector
import update.RuStoreUpdateInfo
import rustore.status.model.RuStoreUpdateStatus

class UpdateInfoCollector(
    private val viewModel: UpdateRuStoreViewModel,
) : FlowCollector<Pair<RuStoreUpdateInfo, RuStoreUpdateStatus>> {
    override suspend fun emit(
        value: Pair<RuStoreUpdateInfo, RuStoreUpdateStatus>,
    ) {
        val ru = value.first
        val status = value.second

        val contentState = UpdateRuStoreState.Content(
            ruStoreUpdateStatus = status,
            versionInfo = VersionInfo(ru.versionCode, ru.inAppUpdateVersionName, ru.updatedAt),
            packageName = ru.packageName
        )
        viewModel.mutableState.value = contentState
    }
}
