/*
 * Wires the install pipeline: installer events go through InstallStatusFilter, InstallRequestFlow
 * maps them to requests, each request is queued, and any failure is logged. launchIn starts this
 * in the given scope and returns at once, and each call starts another independent collection.
 */
package app.install.flow

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.install.data.InstallRequestQueue
import app.installer.InstallerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InstallStatusObserver(
    private val installer: InstallerController,
    val installRequestRepository: InstallRequestQueue,
    private val ruStoreInfoProvider: RuStoreInfoProvider
) {

    fun observeInstallStatus(scope: CoroutineScope) {
        InstallStatusFilter(
            installer.events,
            this
        ).let { InstallRequestFlow(it, this) }
            .onEach(SaveInstallRequestAction(this)::invoke)
            .catch(InstallFlowErrorHandler()::invoke)
            .launchIn(scope)
    }

    /**
     * Matches only an exact, non-null equality with the store's own package name, so a null name
     * is never excluded.
     */
    fun isExcluded(packageName: String?): Boolean =
        packageName != null && packageName == ruStoreInfoProvider.ruStorePackageName()
}
