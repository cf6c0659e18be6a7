/*
 * Dispatches a() on the selector chosen at construction. Selector 0 yields a string-set serializer
 * for the confirmation-shown install task, 1 yields the static value e0.p0_2.a, and any other
 * value reports through StoreAppProvider.warnNotInitialized and returns null.
 */
package app.install.data;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskConfirmationShown
 * - 1: preferences
 * - any other: settings
 */
public final class EventSupplier implements wu.Producer {
    public final int selector;

    public EventSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskConfirmationShown$lambda$0();
            case 1: return preferences$lambda$1();
            default: return settings$lambda$2();
        }
    }

    private static Object installTaskConfirmationShown$lambda$0() {
        return InstallTaskDto.ConfirmationShown.stringSetSerializer();
    }

    private static Object preferences$lambda$1() {
        // The static read initializes e0.v1_2 on first use; the local plays no part in the result.
        final m1.o0_2 local = e0.v1_2.a;
        return e0.p0_2.a;
    }

    private static Object settings$lambda$2() {
        StoreAppProvider.warnNotInitialized(null);
        return null;
    }
}
