/*
 * Returns, by kind, the present-files metadata value, a store app value, or FALSE after a warning
 * call.
 */
package app.install.data;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.api.domain.StoreApp;
import ru.vk.store.feature.storeapp.install.impl.data.InstallFilesMetadataDto;

public final class InstallFilesPresentProvider implements wu.Producer {
    public final int kind;

    public InstallFilesPresentProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallFilesMetadataDto.Present.a();
            case 1:
                return StoreApp.a();
            default:
                // Branch for every kind but 0 and 1. The same FALSE handed to warnNotInitialized
                // is returned, so the caller sees false.
                Boolean value = Boolean.FALSE;
                StoreAppProvider.warnNotInitialized(value);
                return value;
        }
    }
}
