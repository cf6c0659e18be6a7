/*
 * Holds the TV search feature's shared pieces; the API, config and navigation target are created
 * by SerializationUtils.createLazy on first access.
 */
package app.rustore.api

import api.serialization.JsonConverterFactories
import app.auth2.SecretStore
import app.install.data.ConfigProvider
import app.json.config.TokenProvider
import app.util.ImageViewUtils
import app.util.SerializationUtils
import network.ResponseProvider

public class SearchTvFeature(
    jsonProvider: JsonConverterFactories.Companion,
    httpClientProvider: SecretStore,
    httpClient: ResponseProvider,
    navigationProvider: TokenProvider,
) {

    @JvmField
    public val json = ImageViewUtils()
    /**
     * The API provider gets the HTTP client, this feature, the JSON factories and the token
     * provider.
     */
    @JvmField
    public val searchApi: Lazy<Any?> = SerializationUtils.createLazy { RustoreApiProvider(httpClient, this, jsonProvider, navigationProvider).get() }
    @JvmField
    public val remoteConfig: Lazy<Any?> = SerializationUtils.createLazy { ConfigProvider() }
    public val navigationTarget: Lazy<Any?> = SerializationUtils.createLazy { ApiServiceProvider(this).get() }
}
