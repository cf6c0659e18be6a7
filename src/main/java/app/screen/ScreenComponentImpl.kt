package app.screen

import screen.scope.ScreenScope
import rustore.status.impl.GetRuStoreStatusFlowUseCaseImpl

internal class ScreenComponentImpl(
    val feature: tv.certificate.impl.CertificateFeatureDeps,
    val status: rustore.status.impl.RuStoreInfoFeature,
    val dispatchers: app.util.CoroutineDispatchers,
    val rustorePackageName: FeatureFactoryComponent
) : ScreenScope {
    /**
     * Every call builds a new use case and asks rustorePackageName for a fresh package name
     * provider.
     */
    fun createFeature(): GetRuStoreStatusFlowUseCaseImpl {
        return GetRuStoreStatusFlowUseCaseImpl(
            feature = feature,
            status = status,
            dispatchers = dispatchers,
            rustorePackageName = rustorePackageName.getRuStorePackageNameProvider()
        )
    }
}
