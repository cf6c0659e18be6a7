/*
 * Turns a stream of per-package install states into a stream of store apps. For each map it
 * receives, it keeps the packages in the Success state and emits the app for the first of them,
 * looked up through the store-app repository. It emits null when no package succeeded.
 */
package app.installed

import app.install.error.InstallState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal class ObserveSuccessInstalledApp(
    val upstream: Flow<Map<String, InstallState>>,
    val deps: StoreAppDeps
) : Flow<StoreApp?> {

    override suspend fun collect(collector: FlowCollector<StoreApp?>) {
        upstream.collect(object : FlowCollector<Map<String, InstallState>> {
            override suspend fun emit(value: Map<String, InstallState>) {
                val successApps = mutableMapOf<String, InstallState>()
                for ((packageName, state) in value) {
                    if (state is InstallState.Success) {
                        successApps[packageName] = state
                    }
                }

                // The filtered map keeps the upstream iteration order, so "first" follows that
                // order; an empty result skips the lookup.
                val successPackage = successApps.keys.firstOrNull()
                val storeApp = successPackage?.let { deps.storeAppApi.getAppById(it) }
                collector.emit(storeApp)
            }
        })
    }
}
