/*
 * Returns a map-entry serializer for the download-completed install task when the selector is 0;
 * any other selector calls StoreAppProvider.warnNotInitialized with null and then returns null.
 */
package app.install.data;

import app.storeapp2.StoreAppProvider;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskDownloadCompleted
 * - any other: state
 */
public final class DownloadCompletedSupplier implements wu.Producer {
    public final int selector;

    public DownloadCompletedSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskDownloadCompleted$lambda$0();
            default: return state$lambda$1();
        }
    }

    private static Object installTaskDownloadCompleted$lambda$0() {
        return InstallTaskDto.DownloadCompleted.mapEntrySerializer();
    }

    private static Object state$lambda$1() {
        // Callers must handle a null result from this branch; the warning is given the same null.
        StoreAppProvider.warnNotInitialized(null);
        return null;
    }
}
