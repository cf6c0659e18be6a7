/*
 * Handles the outcome of a permission request started through a fragment-manager-based launcher.
 * The result's ordinal selects one of three paths. The first two send an allow or deny analytics
 * event and then run the onResult callback. The third sends a system-screen event and opens this
 * app's notification settings through the settings launcher, without running the callback. Every
 * event goes through the view model's analytics holder together with its shared parameters.
 */
package app.permission.request;

import android.content.Context;
import android.content.Intent;

import app.primitives.UnitValue;

import app.primitives.UnexpectedRuntimeException;

import ru.vk.store.lib.permission.ui.domain.model.PermissionResult;

import functions.AnimatedVisibilityContent;

import functions.Supplier;

import checks.Intrinsics;

import result.ActivityLauncher;

import fragment.result.FragmentManagerHolder;

public final class PermissionResultHandler implements AnimatedVisibilityContent {

    public final Supplier onResult;
    public final RequestPermissionViewModel state;
    public final ActivityLauncher settingsLauncher;
    public final Context context;

    public PermissionResultHandler(RequestPermissionViewModel requestPermissionViewModel, Supplier function0, ActivityLauncher activityLauncher, Context context) {
        this.state = requestPermissionViewModel;
        this.onResult = function0;
        this.settingsLauncher = activityLauncher;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        FragmentManagerHolder rememberPermissionLauncher = (FragmentManagerHolder) o;
        String str = (String) o2;
        PermissionResult permissionResult = (PermissionResult) o3;
        Intrinsics.checkNotNullParameter(rememberPermissionLauncher, "$this$rememberPermissionLauncher");
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        Intrinsics.checkNotNullParameter(permissionResult, "permissionResult");
        // Branching on ordinal ties these paths to the declaration order of PermissionResult's
        // constants. Reordering those constants changes which path runs.
        int ordinal = permissionResult.ordinal();
        RequestPermissionViewModel requestPermissionViewModel = state;
        Supplier function0 = onResult;
        if (ordinal == 0) {
            RequestNotificationPermissionViewModel analytics = requestPermissionViewModel.requestPermissionAnalytics;
            analytics.analyticsSender.send("ruStoreNotification.fullscreen.allow", analytics.analyticsParams);
            function0.get();
        } else if (ordinal == 1) {
            RequestNotificationPermissionViewModel analytics = requestPermissionViewModel.requestPermissionAnalytics;
            analytics.analyticsSender.send("ruStoreNotification.fullscreen.deny", analytics.analyticsParams);
            function0.get();
        } else if (ordinal == 2) {
            RequestNotificationPermissionViewModel analytics = requestPermissionViewModel.requestPermissionAnalytics;
            analytics.analyticsSender.send("ruStoreNotification.systemscreen.show", analytics.analyticsParams);
            // Builds the standard notification-settings intent for this app.
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intent data = new Intent();
            data.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // The package extra tells the settings screen which app's notification settings to
            // open.
            data.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            // onResult is not called on this path, unlike the allow and deny paths.
            this.settingsLauncher.launch(data, null);
        } else {
            // Any ordinal beyond the three handled ones throws.
            throw new UnexpectedRuntimeException();
        }
        return UnitValue.instance;
    }
}
