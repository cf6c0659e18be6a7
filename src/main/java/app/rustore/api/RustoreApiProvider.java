package app.rustore.api;

import api.serialization.ConverterFactory;
import api.serialization.JsonConverterFactories;

import app.json.config.TokenProvider;
import app.search.data.SearchApi;

import network.ResponseProvider;

import functions.Supplier;

import ru.vk.store.lib.network.host.BaseUrlSetting;

import kotlin.jvm.internal.Intrinsics;

public final class RustoreApiProvider implements Supplier {
    public final ResponseProvider httpClientProvider;
    public final SearchTvFeature config;
    public final JsonConverterFactories.Companion authInterceptor;
    public final TokenProvider tokenSource;

    public RustoreApiProvider(ResponseProvider httpClientProvider, SearchTvFeature config, JsonConverterFactories.Companion authInterceptor, TokenProvider tokenSource) {
        this.httpClientProvider = httpClientProvider;
        this.config = config;
        this.authInterceptor = authInterceptor;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Object get() {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();

        builder.client(this.httpClientProvider.get());

        // getClass() serves only as a null check on config.json, which throws if it is null.
        this.config.json.getClass();
        // The base URL is read through BaseUrlSetting, which can point the host at another machine.
        builder.baseUrl(BaseUrlSetting.of("https://api-m.rustore.ru/"));

        // The JSON format is read on every call, so each new SearchApi uses the one current at that
        // moment.
        ConverterFactory converterFactory = this.authInterceptor.create(this.tokenSource.provideJson());
        builder.addConverterFactory(converterFactory);

        Object api = builder.build().create(SearchApi.class);

        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (SearchApi) api;
    }
}
