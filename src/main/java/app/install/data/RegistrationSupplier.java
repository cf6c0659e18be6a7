/*
 * Chooses what a() returns from the selector fixed at construction. Two cases return serializers,
 * two end by throwing, one reports a registration email-and-password screen event and returns
 * hu.f0_2.a, and every other selector returns that same hu.f0_2.a without side effects. The
 * AnalyticsHolder constructor discards its argument and fixes the selector to the analyticsClient
 * case.
 */
package app.install.data;

import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import com.vk.registration.funnels.RegistrationFunnelScreenStack;
import com.vk.stat.sak.scheme.SchemeStatSak$EventScreen;
import ru.vk.store.feature.installedapp.update.tv.api.presentation.AutoUpdateDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskWaitUserApprove
 * - 1: autoUpdateDestination
 * - 2: localViewModelFactoriesProvider
 * - 3: analyticsClient
 * - 4: registrationEmail
 * - any other: Unit
 */
public final class RegistrationSupplier implements wu.Producer {
    public final int selector;

    public RegistrationSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskWaitUserApprove$lambda$0();
            case 1: return autoUpdateDestination$lambda$1();
            case 2: return localViewModelFactoriesProvider$lambda$2();
            case 3: return analyticsClient$lambda$3();
            case 4: return registrationEmail$lambda$4();
            default: return hu.f0_2.a;
        }
    }

    private static Object installTaskWaitUserApprove$lambda$0() {
        return InstallTaskDto.WaitUserApprove.stringListSerializer();
    }

    private static Object autoUpdateDestination$lambda$1() {
        return AutoUpdateDestination.createSerializer();
    }

    private static Object localViewModelFactoriesProvider$lambda$2() {
        // Thrown on every call with selector 2, reporting that the view-model factories
        // composition local has no provided value.
        throw new IllegalStateException("CompositionLocal LocalViewModelFactoriesProvider is not presented");
    }

    private static Object analyticsClient$lambda$3() {
        AnalyticsClient.fail();
        // If fail() returns, throw null raises a NullPointerException, so case 3 produces no
        // value.
        throw null;
    }

    private static Object registrationEmail$lambda$4() {
        // Reading un.i_2.a runs that class's static initialization before the event call below.
        final RegistrationFunnelScreenStack registrationFunnelScreenStack = un.i_2.a;
        un.i_2.b(SchemeStatSak$EventScreen.REGISTRATION_EMAIL_PASSWORD, null, 12);
        // Returns the same value as the default branch, so callers cannot tell the two apart by
        // result alone.
        return hu.f0_2.a;
    }

    public RegistrationSupplier(final AnalyticsHolder holder) {
        this.selector = 3;
    }
}
