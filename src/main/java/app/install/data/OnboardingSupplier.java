/*
 * Supplies values by selector in a(): cases 0 to 2 return serializers for install constraints,
 * supported ABIs and the onboarding destination, case 3 tries to read the config and returns null
 * after handing the failure to hu.r_2.a, and any other selector returns the shared constant
 * hu.f0_2.a. The selector is fixed at construction and nothing is cached between calls.
 */
package app.install.data;

import config.ConfigHolder;
import ru.vk.store.feature.onboarding.api.presentation.OnboardingDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskWaitingForConstraints
 * - 1: supportedAbis
 * - 2: destination
 * - 3: modules$delegate
 * - any other: Unit
 */
public final class OnboardingSupplier implements wu.Producer {
    public final int selector;

    public OnboardingSupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskWaitingForConstraints$lambda$0();
            case 1: return supportedAbis$lambda$1();
            case 2: return destination$lambda$2();
            case 3: return modules_delegate$lambda$3();
            // Covers negative selectors and anything above 3; the same shared instance comes back
            // each time.
            default: return hu.f0_2.a;
        }
    }

    private static Object installTaskWaitingForConstraints$lambda$0() {
        return InstallTaskDto.WaitingForConstraints.createIntSetSerializer();
    }

    private static Object supportedAbis$lambda$1() {
        return DownloadInfoRequestDto.supportedAbisSerializer();
    }

    private static Object destination$lambda$2() {
        return OnboardingDestination.createSerializer();
    }

    // The config is never initialized here, so the failure is recorded and null is returned.
    private static Object modules_delegate$lambda$3() {
        // Catching Throwable also absorbs any error from the static read of ConfigHolder.lazyValue
        // and turns it into null.
        try {
            final hu.t_2 lazyValue = ConfigHolder.lazyValue;
            // Thrown before the lazy value is used, so control goes straight to the catch block.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        } catch (Throwable th) {
            hu.r_2.a(th);
            return null;
        }
    }
}
