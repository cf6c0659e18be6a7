/*
 * Declares install records keyed by package name: a flow for a list of packages, single lookups,
 * an update that passes the current record through a transform, and bulk removal with an option to
 * ignore errors.
 */
package app.install.store

import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.api.domain.StoreApp

interface InstallStore {

    fun observeInstalls(
        packageNames: List<String>
    ): Flow<Map<String, StoreApp>>

    suspend fun getInstallState(
        packageName: String
    ): StoreApp

    fun recordInstallEvent(
        packageName: String,
        transform: (StoreApp) -> StoreApp
    )

    suspend fun isInstalledCheck(
        packageName: String
    ): StoreApp

    suspend fun removeInstalls(
        packageNames: List<String>,
        ignoreErrors: Boolean = false
    ): List<StoreApp>

}
