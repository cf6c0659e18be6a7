/*
 * Builds a value on each call to a() from the selector stored at construction. Cases 0 and 1
 * return serializers, case 2 creates a WebViewCache configured from the CacheSettings in
 * SettingsProvider's lazy holder, and every other selector goes to analyticsClient, which ends by
 * throwing. Nothing is cached, so case 2 yields a new cache object per call.
 */
package app.details;

import app.cache2.WebViewCache;
import app.signup2.AnalyticsClient;
import app.signup2.AnalyticsHolder;
import cache.CacheSettings;
import ru.vk.store.feature.storeapp.details.mobile.api.presentation.navigation.AppDetailsOpenSource;
import ru.vk.store.feature.storeapp.review.llmsummary.api.domain.LlmSummary;
import settings.SettingsProvider;

/**
 * Supplier whose result depends on the selector:
 * - 0: llmSummaryLoadOnEvents
 * - 1: openSource
 * - 2: webViewCache
 * - any other: analyticsClient
 */
public final class DetailsSupplierC implements wu.Producer {
    public final int selector;

    public DetailsSupplierC(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return llmSummaryLoadOnEvents$lambda$0();
            case 1: return openSource$lambda$1();
            case 2: return webViewCache$lambda$2();
            default: return analyticsClient$lambda$3();
        }
    }

    private static Object llmSummaryLoadOnEvents$lambda$0() {
        return LlmSummary.loadOnSerializer();
    }

    private static Object openSource$lambda$1() {
        return AppDetailsOpenSource.createSerializer();
    }

    private static WebViewCache webViewCache$lambda$2() {
        // The cast requires the lazy value to be a CacheSettings; anything else throws
        // ClassCastException here.
        return new WebViewCache((CacheSettings) SettingsProvider.lazyCacheSettings.getValue());
    }

    private static Object analyticsClient$lambda$3() {
        AnalyticsClient.fail();
        throw null;
    }

    /**
     * The holder is ignored; selector 3 has no case of its own and falls to the default
     * analyticsClient branch.
     */
    public DetailsSupplierC(final AnalyticsHolder holder) {
        this.selector = 3;
    }
}
