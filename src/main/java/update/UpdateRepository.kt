package update

import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface UpdateRepository {
    fun getStoreApp(): StoreApp
    /**
     * The flow emits only non-null info, while loadUpdateInfo may fail.
     */
    val updateInfoFlow: Flow<RuStoreUpdateInfo>
    suspend fun loadUpdateInfo(): Result<RuStoreUpdateInfo>
}
