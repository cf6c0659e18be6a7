/*
 * Builds a Retrofit proxy for AppLabelApi from a StoreAppInstallComponent. The HTTP client comes
 * from languageProvider, the base URL is fixed, and bodies are converted as JSON with the
 * component's Json instance. Each get() builds a new Retrofit and a new proxy.
 */
package app.factory;

import ru.vk.store.lib.network.host.BaseUrlSetting;
import app.install.data2.AppLabelApi;
import converter.ConverterFactory;
import converter.JsonConverter;
import kotlin.jvm.internal.Intrinsics;
import json.Json;
import media.MediaType;
import retrofit.Retrofit;
import functions.Supplier;
import types.Type;

public final class ApiServiceProvider implements Supplier {
    public final StoreAppInstallComponent component;

    public ApiServiceProvider(StoreAppInstallComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        Retrofit.Builder builder = new Retrofit.Builder();
        StoreAppInstallComponent appComponent = this.component;
        builder.client(appComponent.languageProvider.get());
        // getClass() is called only to throw a NullPointerException when sessionLock is null.
        appComponent.sessionLock.getClass();
        builder.baseUrl(BaseUrlSetting.of("https://backapi.example/"));
        Json json = appComponent.jsonProvider.get();
        Type pattern = MediaType.PATTERN;
        // The converter is registered for the application/json media type and wraps the
        // component's Json.
        ConverterFactory converterFactories = new ConverterFactory(MediaType.Companion.get("application/json"), new JsonConverter.Factory(json));
        builder.converterFactories.add(converterFactories);
        Object create = builder.build().create(AppLabelApi.class);
        // This throws if create() returned null, so the cast below never sees null.
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (AppLabelApi) create;
    }
}
