/*
 * Picks its result in a() from the selector fixed at construction. Selectors 0 and 1 give
 * serializers for the waiting-for-constraints task and for mobile services data; every other value
 * goes to AnalyticsClient.fail(), which is expected to throw.
 */
package app.install.data;

import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskWaitingForConstraints
 * - 1: mobileServices
 * - any other: analyticsClient
 */
public final class ConstraintsSupplier implements wu.Producer {
    public final int selector;

    public ConstraintsSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskWaitingForConstraints$lambda$0();
            case 1: return mobileServices$lambda$1();
            default: return analyticsClient$lambda$2();
        }
    }

    private static Object installTaskWaitingForConstraints$lambda$0() {
        return InstallTaskDto.WaitingForConstraints.createStringMapSerializer();
    }

    private static Object mobileServices$lambda$1() {
        return DownloadInfoRequestDto.mobileServicesSerializer();
    }

    private static Object analyticsClient$lambda$2() {
        // If fail() returns, throw null raises a NullPointerException, so this branch never yields
        // a value.
        AnalyticsClient.fail();
        throw null;
    }

    /**
     * The holder is not kept; selector 2 lands on the default analyticsClient branch.
     */
    public ConstraintsSupplier(final AnalyticsHolder holder) {
        this.selector = 2;
    }
}
