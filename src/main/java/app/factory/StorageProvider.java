package app.factory;

import ru.vk.store.lib.network.host.BaseUrlSetting;
import android.app.Application;
import app.install.data2.DownloadInfoApi;
import com.google.android.gms.internal.play_billing.DataStores;
import com.vk.core.tool.view.vkblur.BlurDrawable;
import converter.ConverterFactory;
import converter.JsonConverter;
import kotlin.jvm.internal.Intrinsics;
import json.Json;
import media.MediaType;
import retrofit.Retrofit;
import app.primitives.UnitValue;
import supplier.Supplier;
import types.Type;

public final class StorageProvider implements Supplier {
    public final int kind;
    public final Object source;

    public StorageProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                Retrofit.Builder builder = new Retrofit.Builder();
                // Unlike ApiServiceProvider, the call factory here is chosen using
                // deltaPatchResolver.
                builder.callFactory = component.languageProvider.get(component.deltaPatchResolver);
                // getClass() only forces a null check; a null sessionLock throws here.
                component.sessionLock.getClass();
                builder.baseUrl(BaseUrlSetting.of("https://backapi.example/"));
                Json json = component.jsonProvider.get();
                Type pattern = MediaType.PATTERN;
                ConverterFactory converterFactories = new ConverterFactory(MediaType.Companion.get("application/json"), new JsonConverter.Factory(json));
                builder.converterFactories.add(converterFactories);
                // Each get() builds a separate Retrofit instance and DownloadInfoApi client.
                Object create = builder.build().create(DownloadInfoApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (DownloadInfoApi) create;
            case 1:
                ((BlurDrawable) source).invalidateSelf();
                return UnitValue.instance;
            default:
                // ListProvider kind 2 reads notices through this store. A different name points at
                // another file, so previously stored notices would not be found.
                return DataStores.create((Application) source, "storeapp_install_notices_data");
        }
    }
}
