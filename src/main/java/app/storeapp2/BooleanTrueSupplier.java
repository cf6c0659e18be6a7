/*
 * Supplier whose result depends on kind: kind 0 logs the not-initialized warning and returns true,
 * and any other kind returns AppVersionInfo.defaultInfo().
 */
package app.storeapp2;

import kotlin.jvm.functions.Function0;

import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionInfo;

public final class BooleanTrueSupplier implements Function0 {
    public final int kind;

    public BooleanTrueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Boolean bool = Boolean.TRUE;
                // The warning is logged each time a kind-0 instance is invoked.
                StoreAppProvider.warnNotInitialized(bool);
                return bool;
            }
            default:
                return AppVersionInfo.defaultInfo();
        }
    }
}
