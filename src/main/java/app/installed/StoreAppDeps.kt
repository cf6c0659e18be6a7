/*
 * Bundles an install-state provider with a store-app repository, fetched once from the feature at
 * construction.
 */
package app.installed

import app.install.data.InstallStateProvider
import app.storeapp.StoreAppFeature
import app.storeapp.StoreAppRepository

internal class StoreAppDeps(
    val dispatcher: InstallStateProvider,
    storeAppFeature: StoreAppFeature
) {
    val storeAppApi: StoreAppRepository = storeAppFeature.storeAppRepository()
}
