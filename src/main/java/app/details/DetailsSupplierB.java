/*
 * Produces a value on demand through a(), which switches on the selector set at construction and
 * delegates to one static helper per case. Two branches return serializers, one returns
 * Boolean.FALSE, and two end by throwing: one through AnalyticsClient.fail() and one with an
 * IllegalStateException about a missing SharedTransitionScope composition local. Nothing is cached
 * between calls.
 */
package app.details;

import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import ru.vk.store.feature.storeapp.details.mobile.api.presentation.navigation.AppDetailsDestination;
import ru.vk.store.feature.storeapp.review.llmsummary.api.domain.LlmSummary;
import settings.SettingsProvider;

/**
 * Supplier whose result depends on the selector:
 * - 0: llmSummaryLoadOnEvents
 * - 1: openSource
 * - 2: supportPopularApps$delegate
 * - 3: analyticsClient
 * - any other: sharedTransitionScope
 */
public final class DetailsSupplierB implements wu.Producer {
    /**
     * Any value other than 0 to 3, negatives included, reaches sharedTransitionScope and throws.
     */
    public final int selector;

    public DetailsSupplierB(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return llmSummaryLoadOnEvents$lambda$0();
            case 1: return openSource$lambda$1();
            case 2: return supportPopularApps_delegate$lambda$2();
            case 3: return analyticsClient$lambda$3();
            default: return sharedTransitionScope$lambda$4();
        }
    }

    private static Object llmSummaryLoadOnEvents$lambda$0() {
        return LlmSummary.eventsSerializer();
    }

    private static Object openSource$lambda$1() {
        return AppDetailsDestination.openSourceSerializer();
    }

    private static Boolean supportPopularApps_delegate$lambda$2() {
        // The static read initializes SettingsProvider on first use; the flag reported is FALSE
        // whatever that value holds.
        final hu.t_2 settingsProvider = SettingsProvider.lazyValue;
        return Boolean.FALSE;
    }

    private static Object analyticsClient$lambda$3() {
        // If fail() returns, throw null raises a NullPointerException, so case 3 gives no value
        // either way.
        AnalyticsClient.fail();
        throw null;
    }

    private static Object sharedTransitionScope$lambda$4() {
        throw new IllegalStateException("CompositionLocal SharedTransitionScope not present");
    }

    /**
     * Ignores the holder and selects case 3.
     */
    public DetailsSupplierB(final AnalyticsHolder holder) {
        this.selector = 3;
    }
}
