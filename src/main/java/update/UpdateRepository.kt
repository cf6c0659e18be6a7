package update

import app.primitives.d_2
import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface UpdateRepository {
    @get:d_2
    val storeApp: StoreApp
    /**
     * The flow emits only non-null info, while loadUpdateInfo may return null.
     */
    val updateInfoFlow: Flow<RuStoreUpdateInfo>
    suspend fun loadUpdateInfo(): RuStoreUpdateInfo?
}
