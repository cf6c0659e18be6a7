/*
 * Handles a tap on an app in the recommendation list. It toggles that app's package in the
 * selection held by the view model's state flow and reports the choice to analytics. The first
 * argument is the app's index in the current content's app list. The second tells whether the app
 * was checked before the tap. Nothing changes unless the flow currently holds content.
 */
package app.recommendation.ui;

import app.primitives.UnitValue;

import app.vendor.VendorId;

import analytics.events.EventSender;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import builders.AnalyticsParams;

import ru.vk.store.feature.storeapp.api.domain.StoreApp;

import jalnenex.JalneNexAnalytics;
import jalnenex.JalneNexState;
import jalnenex.JalneNexViewModel;

import app.serialization.SetOperationsKt;

import flow.StateFlow;

import functions.BiFunction;

import checks.Intrinsics;

public final class ChooseAppClickLambda implements BiFunction {

    public final JalneNexViewModel viewModel;

    public ChooseAppClickLambda(JalneNexViewModel jalneNexViewModel) {
        this.viewModel = jalneNexViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        JalneNexViewModel jalneNexViewModel = this.viewModel;
        StateFlow stateFlow = jalneNexViewModel.state;
        Object value = stateFlow.getValue();
        // Any value that is not ContentState leaves both the flow and analytics untouched.
        JalneNexState.ContentState contentState = value instanceof JalneNexState.ContentState ? (JalneNexState.ContentState) value : null;
        if (contentState != null) {
            String str = contentState.title;
            Set<String> set = contentState.checkedPackages;
            List<StoreApp> list = contentState.apps;
            // The index must fall within the app list; an out-of-range index throws before any
            // selection or analytics work happens.
            String packageName = list.get(intValue).getPackageName();
            // A checked app gets removed from the selection, an unchecked one gets added
            LinkedHashSet set2 = booleanValue ? SetOperationsKt.dropFirstOccurrence(set, packageName) : SetOperationsKt.plusElement(set, packageName);
            JalneNexAnalytics jalneNexAnalytics = jalneNexViewModel.jalneNexAnalytics;
            VendorId vendorId = jalneNexViewModel.vendorId;
            jalneNexAnalytics.getClass();
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(str, "compilationName");
            Intrinsics.checkNotNullParameter(vendorId, "vendorId");
            EventSender eventSender = jalneNexAnalytics.analytics;
            AnalyticsParams params = new AnalyticsParams();
            // The reported state is the one after the tap, so an app that was checked reports
            // false.
            params.put("chose_state", String.valueOf(!booleanValue));
            // Position is one-based, so index 0 is sent as 1.
            params.put("position", String.valueOf(intValue + 1));
            params.put("app_id", packageName);
            params.put("compilation_name", str);
            params.put("vendor_id", vendorId.id);
            UnitValue unitValue = UnitValue.instance;
            eventSender.sendEvent("bririLin.choose_app", params.toMap());
            String str2 = contentState.description;
            Intrinsics.checkNotNullParameter(str2, "description");
            // compareAndSet writes only if the flow still holds the value read above. If another
            // update landed first, this selection change is not stored, although the event has
            // already been sent. Title, description and app list carry over unchanged.
            stateFlow.compareAndSet(value, new JalneNexState.ContentState(str, str2, set2, list));
        }
        return UnitValue.instance;
    }
}
