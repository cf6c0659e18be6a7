/*
 * Returns an object chosen by kind. Kind 0 builds a DownloadErrorProcessor from remote config and
 * analytics, kind 1 a ContentBrightnessManager for a blur view, and kind 2 a DataStore of install
 * notices. Any other kind returns the descriptors of a generated serializer's children in array
 * form. The DataStore branch passes a StorageProvider of kind 2 as its file producer, so the
 * notices file is resolved from the same Application.
 */
package app.factory;

import android.app.Application;
import app.di4.EmptyData;
import app.install.download.DownloadErrorProcessor;
import app.ixvoza.data.StoreAppInstallNoticesSerializer;
import app.sensor2.ContentBrightnessManager;
import com.vk.core.tool.view.vkblur.VkBlurContentView;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import functions.Supplier;

public final class ListProvider implements Supplier {
    public final int kind;
    public final Object source;

    public ListProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                return new DownloadErrorProcessor(component.getStoreAppInstallRemoteConfig(), component.getInstallAnalytics());
            case 1:
                VkBlurContentView view = (VkBlurContentView) source;
                int stability = VkBlurContentView.STABILITY;
                return new ContentBrightnessManager(view);
            case 2:
                // When the stored file is corrupt, the corruption handler swaps in replacement
                // data built from EmptyData(0) instead of failing the read.
                return DataStoreFactory.INSTANCE.create(StoreAppInstallNoticesSerializer.INSTANCE, new ReplaceFileCorruptionHandler<>(new EmptyData(0)), new StorageProvider(2, (Application) source));
            default:
                KSerializer[] typeParams;
                // The source is a plugin-generated descriptor's serializer (the descriptor keeps
                // its own private). Without one, compactArray receives null, not an empty list.
                GeneratedSerializer generatedSerializer = (GeneratedSerializer) source;
                if (generatedSerializer != null) {
                    typeParams = generatedSerializer.childSerializers();
                } else {
                    typeParams = null;
                }
                List typeParamsSerializers = null;
                if (typeParams != null) {
                    // The list is presized to the child count and keeps the children's order, with
                    // one descriptor per serializer. For example, two child serializers give a
                    // two-element list.
                    Collection arrayList = new ArrayList(typeParams.length);
                    for (KSerializer serializer : typeParams) {
                        arrayList.add(serializer.getDescriptor());
                    }
                    typeParamsSerializers = (List) arrayList;
                }
                // compactArray converts the collected list, or null when there was no serializer,
                // into the array form returned to the caller.
                return Platform_commonKt.compactArray(typeParamsSerializers);
        }
    }
}
