package installedapp

import app.json.config.TokenProvider
import app.menu.installedapp.MenuFeatureDependencies
import app.util.ImageViewUtils
import app.di.ProviderSwitch
import app.auth2.SecretStore
import api.serialization.JsonConverterFactories
import network.ResponseProvider

class InstalledAppDependencies(
    val installedAppFeature: MenuFeatureDependencies,
    val jsonProvider: TokenProvider,
    secretStore: SecretStore,
    val settings: ResponseProvider,
    val config: JsonConverterFactories,
) {
    private val lock = ImageViewUtils()

    /**
     * Built on first access, at most once. The default lazy mode synchronizes that first build.
     */
    private val featureLazy = lazy { ProviderSwitch(5, this).a() }
}
