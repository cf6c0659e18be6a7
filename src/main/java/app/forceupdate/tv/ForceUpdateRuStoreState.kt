/*
 * Pairs a store app with its current update status as one state value.
 */
package app.forceupdate.tv

import ru.vk.store.feature.storeapp.api.domain.StoreApp
import rustore.status.model.RuStoreUpdateStatus

data class ForceUpdateRuStoreState(
    val storeApp: StoreApp,
    val ruStoreUpdateStatus: RuStoreUpdateStatus,
)
