/*
 * Groups the shared dependencies of the installed-app feature and exposes most of them as fields.
 */
package installedapp

import app.json.config.TokenProvider
import app.menu.installedapp.MenuFeatureDependencies
import app.util.ImageViewUtils
import app.di.ProviderSwitch
import app.auth2.SecretStore
import api.serialization.JsonConverterFactories
import network.ResponseProvider
import app.vendor.recommendation.VendorRecommendationsApi

class InstalledAppDependencies(
    val installedAppFeature: MenuFeatureDependencies,
    @JvmField val jsonProvider: TokenProvider,
    secretStore: SecretStore,
    @JvmField val settings: ResponseProvider,
    @JvmField val config: JsonConverterFactories.Companion,
) {
    @JvmField val lock = ImageViewUtils()

    /**
     * The API is created on first access by a provider switch over this holder. The cast fails at
     * that moment if the result has another type.
     */
    internal val vendorRecommendationsApi: Lazy<VendorRecommendationsApi> = lazy { ProviderSwitch(5, this).a() as VendorRecommendationsApi }
}
