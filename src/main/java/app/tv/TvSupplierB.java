/*
 * Returns a value chosen by the selector fixed at construction. Cases 0 and 1 give serializers for
 * the TV store-app type and the screenshot device screen type; cases 2 and 3 both throw an
 * uninitialized-property exception naming "settings", and every other selector, including the one
 * set by the AnalyticsHolder constructor, goes to AnalyticsClient.fail().
 */
package app.tv;

import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import ru.vk.store.feature.storeapp.showcase.tv.impl.data.TvStoreAppDto;
import ru.vk.store.lib.primitive.screenshot.Screenshot;

/**
 * Supplier whose result depends on the selector:
 * - 0: storeAppDtoAppType
 * - 1: screenType
 * - 2: networkSettings
 * - 3: settings
 * - any other: analyticsClient
 */
public final class TvSupplierB implements wu.Producer {
    public final int selector;

    public TvSupplierB(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return storeAppDtoAppType$lambda$0();
            case 1: return screenType$lambda$1();
            case 2: return networkSettings$lambda$2();
            case 3: return settings$lambda$3();
            default: return analyticsClient$lambda$4();
        }
    }

    private static Object storeAppDtoAppType$lambda$0() {
        return TvStoreAppDto.appTypeSerializer();
    }

    private static Object screenType$lambda$1() {
        return Screenshot.deviceScreenTypeSerializer();
    }

    private static Object networkSettings$lambda$2() {
        // Kotlin's helper throws UninitializedPropertyAccessException, so the throw null after it
        // is not reached and this case never returns.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    private static Object settings$lambda$3() {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
    }

    private static Object analyticsClient$lambda$4() {
        AnalyticsClient.fail();
        // If fail() returns, throw null raises a NullPointerException instead of yielding a value.
        throw null;
    }

    public TvSupplierB(final AnalyticsHolder holder) {
        // The holder is ignored; selector 4 falls to the default analyticsClient branch.
        this.selector = 4;
    }
}
