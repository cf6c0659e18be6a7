package app.install.store

import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface InstallStore {

    fun observeInstalls(
        packageNames: List<String>
    ): Flow<*>

    /**
     * The result is untyped and may be null, so callers must check it before use.
     */
    suspend fun getInstallState(
        packageName: String
    ): Any?

    fun recordInstallEvent(
        packageName: String,
        transform: (StoreApp) -> StoreApp
    )

    suspend fun isInstalledCheck(
        packageName: String
    )

    suspend fun removeInstalls(
        packageNames: List<String>,
        installed: Boolean = false
    )

}
