/*
 * Builds an AppDetailsApi through Retrofit each time a() runs. The HTTP client comes from the
 * response provider applied to the session interceptor, the base URL from BaseUrlSetting, and the
 * converter factory from the token provider's Json instance. Nothing is cached, so every call
 * builds a new Retrofit instance and service proxy.
 */
package app.network.api;

import network.ResponseProvider;
import ru.vk.store.lib.network.host.BaseUrlSetting;
import app.details.data.AppDetailsApi;
import app.json.config.TokenProvider;
import api.serialization.ConverterFactory;
import api.serialization.JsonConverterFactories;

import session.secure.SessionSecureInterceptor;

// Builds the Retrofit service for the backend API: the configured HTTP
// client, the backend base URL and a JSON converter factory.
public final class BackendApiFactory implements wu.Producer {

    public final ResponseProvider client;
    public final SessionSecureInterceptor config;
    public final InstallComponent settings;
    public final JsonConverterFactories.Companion converterFactory;
    public final TokenProvider tokenProvider;

    public BackendApiFactory(ResponseProvider client, SessionSecureInterceptor config,
                             InstallComponent settings, JsonConverterFactories.Companion converterFactory,
                             TokenProvider tokenProvider) {
        this.client = client;
        this.config = config;
        this.settings = settings;
        this.converterFactory = converterFactory;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object a() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        // The client is derived from the interceptor on each call rather than kept in a field.
        builder.client(this.client.execute(this.config));
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so whatever
        // BaseUrlSetting.of returns must keep the trailing slash that the default has.
        String baseUrl = BaseUrlSetting.of("https://backend-api.example/");
        builder.baseUrl(baseUrl);
        kotlinx.serialization.json.Json json = this.tokenProvider.provideJson();
        ConverterFactory factory = JsonConverterFactories.Companion.create(json);
        builder.addConverterFactory(factory);
        // build() throws IllegalStateException when no base URL was set, so baseUrl must run
        // before it; create returns a proxy that implements AppDetailsApi.
        return (AppDetailsApi) builder.build().create(AppDetailsApi.class);
    }
}
