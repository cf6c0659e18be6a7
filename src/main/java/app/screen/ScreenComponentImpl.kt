/*
 * Holds the dependencies of a screen scope and assembles a RuStore status use case from them.
 */
package app.screen

import screen.scope.ScreenScope
import rustore.status.impl.GetRuStoreStatusFlowUseCaseImpl
import app.install.paths.InstalledAppsSource
import update.StateProvider
import app.feature.factory.FeatureFactory

internal class ScreenComponentImpl(
    val feature: InstalledAppsSource,
    val status: StateProvider,
    val dispatchers: app.util.CoroutineDispatchers,
    val rustorePackageName: FeatureFactory
) : ScreenScope {
    /**
     * Each call returns a new use case and calls storeInfoProvider() again.
     */
    fun createFeature(): GetRuStoreStatusFlowUseCaseImpl {
        return GetRuStoreStatusFlowUseCaseImpl(
            provider = feature,
            statusSource = status,
            dispatchers = dispatchers,
            ruStoreInfoProvider = rustorePackageName.storeInfoProvider()
        )
    }
}
