/*
 * Dispatches a() on the selector given at construction. Cases 0 and 1 return serializers for TV
 * store-app data and screenshot orientation, case 2 an empty StringBuilder, case 3 a bu.d_2
 * wrapping the executor from SettingsProvider, and any other selector Boolean.FALSE. Every call
 * builds its result afresh, so cases 2 and 3 give a new object each time.
 */
package app.tv;

import bu.n_2;
import java.util.concurrent.ExecutorService;
import ru.vk.store.feature.storeapp.showcase.tv.impl.data.TvStoreAppDto;
import ru.vk.store.lib.primitive.screenshot.Screenshot;
import settings.SettingsProvider;

/**
 * Supplier whose result depends on the selector:
 * - 0: storeAppDtoAppType
 * - 1: orientation
 * - 2: preInstalledList
 * - 3: ioScope
 * - any other: browserAvailable
 */
public final class TvSupplierC implements wu.Producer {
    public final int selector;

    public TvSupplierC(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return storeAppDtoAppType$lambda$0();
            case 1: return orientation$lambda$1();
            case 2: return preInstalledList$lambda$2();
            case 3: return ioScope$lambda$3_delegate$lambda$2();
            default: return browserAvailable();
        }
    }

    private static Object storeAppDtoAppType$lambda$0() {
        return TvStoreAppDto.stringListSerializer();
    }

    private static Object orientation$lambda$1() {
        return Screenshot.orientationSerializer();
    }

    private static StringBuilder preInstalledList$lambda$2() {
        return new StringBuilder();
    }

    private static bu.d_2 ioScope$lambda$3_delegate$lambda$2() {
        // The cast requires the lazy executor value to be an ExecutorService, otherwise
        // ClassCastException is thrown.
        ExecutorService executorService = (ExecutorService) SettingsProvider.lazyExecutor.getValue();
        // Reading eu.a_2.a runs that class's static initialization if needed; the local is not
        // passed on.
        n_2 instance = eu.a_2.a;
        return new bu.d_2(executorService);
    }

    private static Boolean browserAvailable() {
        return Boolean.FALSE;
    }
}
