/*
 * Chooses the system-bars decorator for the host activity: apps with targetSdkVersion 35 or higher
 * get CustomSystemBarsDecorator, all others WindowSystemBarsDecorator.
 */
package app.systembars;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class EdgeToEdgeControllerSupplier implements Function0 {
    public final ActivitySystemBarsController host;

    public EdgeToEdgeControllerSupplier(ActivitySystemBarsController activitySystemBarsController) {
        this.host = activitySystemBarsController;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.host.activity;
        // Each invoke builds a new decorator for the same activity.
        return activity.getApplicationInfo().targetSdkVersion >= 35 ? new CustomSystemBarsDecorator(activity) : new WindowSystemBarsDecorator(activity);
    }
}
