/*
 * Returns one of several values picked by an int fixed at construction: a() switches on it and
 * calls one static helper per case. Three branches hand back serializer objects from store-app
 * model classes, one ends by throwing, and the fallback returns null. The selector is the only
 * state, so each call recomputes its result.
 */
package app.details;

import app.navigation4.AppStateHolder;
import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import ru.vk.store.feature.storeapp.details.mobile.api.presentation.navigation.AppDetailsDestination;
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto;
import ru.vk.store.feature.storeapp.review.llmsummary.api.domain.LlmSummary;

/**
 * Supplier whose result depends on the selector:
 * - 0: llmSummaryLoadOnEvents
 * - 1: signatureSha1
 * - 2: scopes
 * - 3: analyticsClient
 * - any other: stack
 */
public final class DetailsSupplierA implements wu.Producer {
    /**
     * Fixed at construction; any value outside 0 to 3, negatives included, falls to the default
     * branch.
     */
    public final int selector;

    public DetailsSupplierA(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return llmSummaryLoadOnEvents$lambda$0();
            case 1: return signatureSha1$lambda$1();
            case 2: return scopes$lambda$2();
            case 3: return analyticsClient$lambda$3();
            default: return stack$lambda$4();
        }
    }

    private static Object llmSummaryLoadOnEvents$lambda$0() {
        return LlmSummary.loadOnEventsSerializer();
    }

    private static Object signatureSha1$lambda$1() {
        return DownloadInfoV4RequestDto.getSignatureFingerprintsSerializer();
    }

    private static Object scopes$lambda$2() {
        return AppDetailsDestination.stringMapSerializer();
    }

    private static Object analyticsClient$lambda$3() {
        // Expected to throw; if fail() returns, throw null raises a NullPointerException, so this
        // branch yields no value.
        AnalyticsClient.fail();
        throw null;
    }

    private static Object stack$lambda$4() {
        // Reading this static field runs AppStateHolder's static initializer on first use; the
        // branch returns null whatever the field holds.
        final m1.j4_2 sharedState = AppStateHolder.sharedState;
        return null;
    }

    /**
     * The holder is not kept; this form only pins the selector to the analyticsClient branch.
     */
    public DetailsSupplierA(final AnalyticsHolder holder) {
        this.selector = 3;
    }
}
