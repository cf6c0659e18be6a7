/*
 * Supplies either an int-set serializer for the confirmation-shown install task or, for any
 * selector other than 0, Boolean.FALSE after reporting through
 * StoreAppProvider.warnNotInitialized.
 */
package app.install.data;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskConfirmationShown
 * - any other: state
 */
public final class ConfirmationSupplier implements wu.Producer {
    public final int selector;

    public ConfirmationSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskConfirmationShown$lambda$0();
            default: return state$lambda$1();
        }
    }

    private static Object installTaskConfirmationShown$lambda$0() {
        return InstallTaskDto.ConfirmationShown.intSetSerializer();
    }

    private static Boolean state$lambda$1() {
        // The warning call receives the same FALSE this branch returns.
        StoreAppProvider.warnNotInitialized(Boolean.FALSE);
        return Boolean.FALSE;
    }
}
