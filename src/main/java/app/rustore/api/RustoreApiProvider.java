package app.rustore.api;

import api.serialization.ConverterFactory;
import api.serialization.JsonConverterFactories;

import app.json.config.TokenProvider;
import app.search.data.SearchApi;

import network.ResponseProvider;

import provider.Supplier;

import qz.f0_2;

import settings.OmicronSettings;

import xu.j_2;

public final class RustoreApiProvider implements Supplier {
    public final ResponseProvider httpClientProvider;
    public final SearchTvFeature config;
    public final JsonConverterFactories authInterceptor;
    public final TokenProvider tokenSource;

    public RustoreApiProvider(ResponseProvider httpClientProvider, SearchTvFeature config, JsonConverterFactories authInterceptor, TokenProvider tokenSource) {
        this.httpClientProvider = httpClientProvider;
        this.config = config;
        this.authInterceptor = authInterceptor;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Object get() {
        f0_2.b_2 builder = new f0_2.b_2();

        builder.c(this.httpClientProvider.get());

        // getClass() serves only as a null check on config.json, which throws if it is null.
        this.config.json.getClass();
        // The base URL is fixed and is not read from config.
        builder.a("https://api-m.rustore.ru/");

        // The settings are read on every call, so each new SearchApi uses the settings current at
        // that moment.
        OmicronSettings interceptor = this.tokenSource.getSettings();
        ConverterFactory converterFactory = JsonConverterFactories.create(this.authInterceptor, interceptor);
        builder.c.add(converterFactory);

        Object api = builder.b().b(SearchApi.class);

        j_2.d(api, "create(...)");
        return (SearchApi) api;
    }
}
