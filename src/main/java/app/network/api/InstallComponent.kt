/*
 * Collects install dependencies: it reads the store app repository from storeAppFeature, creates
 * an ImageViewUtils, and passes a BackendApiFactory to SerializationUtils.createLazy.
 */
package app.network.api

import app.json.config.TokenProvider
import app.util.ImageViewUtils
import app.util.SerializationUtils
import app.auth2.SecretStore
import api.serialization.JsonConverterFactories
import app.di.Settings
import app.storeapp.StoreAppFeature
import network.ResponseProvider
import session.secure.SessionSecureInterceptor
import app.ui.factory.AppComponent

class InstallComponent(
    jsonProvider: TokenProvider,
    secretStore: SecretStore,
    config: SessionSecureInterceptor,
    client: ResponseProvider,
    converterFactory: JsonConverterFactories.Companion,
    val storeAppFeature: StoreAppFeature,
    val settings: Settings
) : AppComponent {
    val storeFeatureConfig = storeAppFeature.storeAppRepository

    val cache = ImageViewUtils()

    /**
     * The factory receives this while the component is still being constructed. Kotlin runs
     * property initializers in declaration order, so storeFeatureConfig and cache are already set
     * by then.
     */
    val lazyValue = SerializationUtils.createLazy(
        BackendApiFactory(
            client,
            config,
            this,
            converterFactory,
            jsonProvider
        )
    )
}
