package app.di4;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppInstallNoticesDto;

/**
 * What a corrupted data store is replaced with: kind 0 is the install notices store, emptied.
 */
public final class EmptyData implements Function1 {
    public final int kind;

    public EmptyData(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object corruptionException) {
        return new StoreAppInstallNoticesDto();
    }
}
