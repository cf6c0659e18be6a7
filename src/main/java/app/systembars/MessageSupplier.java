/*
 * Returns one of three values by kind: a fixed message about a null content parent, the StoreApp
 * version serializer, or an empty string after warning that StoreAppProvider is not initialized.
 */
package app.systembars;

import function.Supplier;
import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.api.domain.StoreApp;

public final class MessageSupplier implements Supplier {
    public final int kind;

    public MessageSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "content parent is null";
            case 1:
                return StoreApp.versionSerializer();
            default:
                // This branch emits the warning on every call, not just the first.
                StoreAppProvider.warnNotInitialized("");
                return "";
        }
    }
}
