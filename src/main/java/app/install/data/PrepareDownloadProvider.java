/*
 * Returns, by kind, the install-files metadata serializer, an Omicron instance, a new update
 * status mapper, or the displayed-source serializer.
 */
package app.install.data;

import app.config5.Omicron;
import app.rustore.update.RuStoreUpdateStatusMapper;
import kotlin.jvm.internal.Intrinsics;
import ru.vk.store.feature.storeapp.details.aggregator.api.presentation.AggregatorDelegateState;
import ru.vk.store.feature.storeapp.install.impl.data.InstallFilesMetadataDto;

public final class PrepareDownloadProvider implements wu.Producer {
    public final int kind;

    public PrepareDownloadProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallFilesMetadataDto.Companion.serializer();
            case 1:
                Omicron instance = Omicron.getOrCreate("rustore_android");
                // The null check turns a null result from getOrCreate into an immediate
                // NullPointerException here, rather than a failure later where the value is used.
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            case 2:
                return new RuStoreUpdateStatusMapper();
            default:
                // Any kind other than 0 to 2 returns this serializer.
                return AggregatorDelegateState.DisplayedSource.Companion.serializer();
        }
    }
}
