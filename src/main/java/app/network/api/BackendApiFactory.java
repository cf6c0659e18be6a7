package app.network.api;

import network.ResponseProvider;
import ru.vk.store.lib.network.host.BaseUrlSetting;
import app.details.data.AppDetailsApi;
import app.json.config.TokenProvider;

import session.secure.SessionSecureInterceptor;

// Builds the Retrofit service for the backend API: the configured HTTP
// client, the backend base URL and a JSON converter factory.
public final class BackendApiFactory implements wu.a_2 {

    public final ResponseProvider client;
    public final SessionSecureInterceptor config;
    public final InstallComponent settings;
    public final dk0.d_2 converterFactory;
    public final TokenProvider tokenProvider;

    public BackendApiFactory(ResponseProvider client, SessionSecureInterceptor config,
                             InstallComponent settings, dk0.d_2 converterFactory,
                             TokenProvider tokenProvider) {
        this.client = client;
        this.config = config;
        this.settings = settings;
        this.converterFactory = converterFactory;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object a() {
        // Each call builds a new builder, client and service. Nothing is cached between calls.
        qz.f0_2.b_2 builder = new qz.f0_2.b_2();
        builder.a = this.client.execute(this.config);
        String baseUrl = BaseUrlSetting.of("https://backend-api.example/");
        // The base URL ends with a slash because relative endpoint paths are resolved against it.
        builder.a(baseUrl);
        ry.o_2 json = this.tokenProvider.provideJson();
        dk0.c_2 factory = dk0.d_2.a(this.converterFactory, json);
        builder.c.add(factory);
        // The cast checks that the built service has the requested interface type.
        Object service = builder.b().b(AppDetailsApi.class);
        return (AppDetailsApi) service;
    }
}
