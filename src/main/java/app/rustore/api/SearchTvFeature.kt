package app.rustore.api

import api.serialization.JsonConverterFactories
import app.auth2.SecretStore
import app.install.data.ConfigProvider
import app.json.config.TokenProvider
import app.util.ImageViewUtils
import app.util.SerializationUtils
import network.ResponseProvider

public class SearchTvFeature(
    jsonProvider: JsonConverterFactories,
    httpClientProvider: SecretStore,
    httpClient: ResponseProvider,
    navigationProvider: TokenProvider,
) {

    /**
     * Built eagerly because the searchApi factory captures it.
     */
    public val json = ImageViewUtils()
    /**
     * Passes a reference to searchApi instead of its value, so building navigationTarget does not
     * read searchApi itself.
     */
    public val searchApi by SerializationUtils.createLazy { RustoreApiProvider(httpClient, json, jsonProvider, navigationProvider) }
    public val remoteConfig by SerializationUtils.createLazy { ConfigProvider() }
    public val navigationTarget by SerializationUtils.createLazy { ApiServiceProvider(searchApi = ::searchApi) }
}
