/*
 * Handles a tap on the recommendation at a zero-based position. When the view model's state is
 * Content, it builds a list in which that app's checked flag is inverted, tries to publish a new
 * Content with that list, and sends an analytics event describing the new choice. Any other state
 * leaves everything unchanged and sends no event.
 */
package app.bririlin;

import java.util.ArrayList;
import java.util.List;

import analytics.events.EventSender;

import app.primitives.UnitValue;
import app.serialization.CollectionUtilsKt;

import params.AnalyticsParams;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.storeapp.api.domain.StoreApp;

import bririlin.RecommendedStoreApp;

import flows.StateFlow;

import checks.Intrinsics;

public final class ToggleRecommendationLambda implements Function1 {
    public final FirstRecommendationViewModel viewModel;

    public ToggleRecommendationLambda(FirstRecommendationViewModel firstRecommendationViewModel) {
        this.viewModel = firstRecommendationViewModel;
    }

    @Override
    public final Object invoke(Object position) {
        // A zero-based index into content.apps; an index outside the list throws
        // IndexOutOfBoundsException from get below.
        int intValue = ((Number) position).intValue();
        FirstRecommendationViewModel firstRecommendationViewModel = this.viewModel;
        StateFlow stateFlow = firstRecommendationViewModel.state;
        Object value = stateFlow.getValue();
        // A null state or any non-Content state makes this null, and the tap is ignored.
        FirstRecommendationState.Content content2 = value instanceof FirstRecommendationState.Content ? (FirstRecommendationState.Content) value : null;
        if (content2 != null) {
            List<RecommendedStoreApp> apps = content2.apps;
            RecommendedStoreApp recommendedStoreApp = apps.get(intValue);
            boolean checked = recommendedStoreApp.checked;
            StoreApp storeApp = recommendedStoreApp.storeApp;
            ArrayList mutableApps = CollectionUtilsKt.toMutableList(apps);
            // Only the element at the tapped index is replaced: it keeps the same StoreApp and
            // carries the inverted checked flag.
            mutableApps.set(intValue, new RecommendedStoreApp(storeApp, !checked));
            // compareAndSet replaces the state only if it still equals the value read above; if
            // another update changed it in between, this toggle is not applied.
            stateFlow.compareAndSet(value, new FirstRecommendationState.Content(mutableApps));
            RecommendationAnalytics recommendationAnalytics = firstRecommendationViewModel.analytics;
            // The package name comes from the list read before the update; it names the same
            // StoreApp that was placed in the new list.
            String packageName = apps.get(intValue).storeApp.getPackageName();
            recommendationAnalytics.getClass();
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            EventSender eventSender = recommendationAnalytics.analytics;
            AnalyticsParams analyticsParams = new AnalyticsParams();
            // Records the new state, not the old one: tapping an unchecked app sends "true".
            analyticsParams.put("chose_state", String.valueOf(!checked));
            // The position is reported one-based, so index 0 is sent as "1".
            analyticsParams.put("position", String.valueOf(intValue + 1));
            analyticsParams.put("app_id", packageName);
            // Each event also carries the compilation name held by the analytics helper.
            analyticsParams.put("compilation_name", recommendationAnalytics.compilationName);
            eventSender.sendEvent("bririLin.choose_app", analyticsParams.build());
        }
        return UnitValue.instance;
    }
}
