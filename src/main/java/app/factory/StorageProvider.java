/*
 * Has three branches on kind. Kind 0 builds a DownloadInfoApi Retrofit proxy, and kind 1
 * invalidates a drawable. Any other kind returns the install notices DataStore file for the
 * Application. That last branch is the file producer that ListProvider kind 2 hands to the notices
 * DataStore.
 */
package app.factory;

import ru.vk.store.lib.network.host.BaseUrlSetting;
import android.app.Application;
import app.install.data2.DownloadInfoApi;
import android.graphics.drawable.Drawable;
import androidx.datastore.DataStoreFile;
import api.serialization.JsonConverterFactories;
import app.json.config.TokenProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import retrofit2.Retrofit;
import app.primitives.UnitValue;
import functions.Supplier;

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
                // The call factory is the one of the component's own Retrofit.
                builder.callFactory(component.retrofit.callFactory());
                builder.baseUrl(BaseUrlSetting.of("https://backapi.example/"));
                // Json comes from a new TokenProvider on every call, not from the component, and
                // becomes the only converter factory added here.
                Json json = new TokenProvider().provideJson();
                builder.addConverterFactory(JsonConverterFactories.Companion.create(json));
                Object create = builder.build().create(DownloadInfoApi.class);
                // This throws if create() returned null, before the cast.
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (DownloadInfoApi) create;
            case 1:
                // The source is the blurred drawable, redrawn after the content changed.
                ((Drawable) source).invalidateSelf();
                return UnitValue.instance;
            default:
                // dataStoreFile places this name in the datastore folder under the app's files
                // directory. Renaming it would leave the notices already stored out of reach.
                return DataStoreFile.dataStoreFile((Application) source, "storeapp_install_notices_data");
        }
    }
}
