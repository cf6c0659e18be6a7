/*
 * Builds the feature-toggle components from six parts: the application, a new theme object,
 * tracker options made from a string resource, the tracker provider, the device-info module and
 * the app dependencies.
 */
package app.di;

import android.app.Application;

import app.device.info.DeviceModule;
import app.device.info2.OmicronOptions;
import app.update.FeatureToggleComponents;
import app.tracking.TrackerProvider;
import analytics2.AppDependencies;
import ui.theme2.ThemeKt;

import ru.vk.store.tv.R;

public final class TracerModule implements modules.ModuleMarker {

    public static FeatureToggleComponents provideFeatureToggleComponents(
            modules.ModuleMarker featureFactory,
            Application application,
            modules.ModuleMarker processCancelDownloadUseCase,
            TrackerProvider trackerProvider,
            DeviceModule deviceModule,
            AppDependencies appDependencies
    ) {
        // The factory argument is only dereferenced, so a null value throws NullPointerException.
        // The tracker provider has no null check.
        featureFactory.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceModule, "deviceInfoLib");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appDependencies, "tracerLib");
        ThemeKt themeKt = new ThemeKt();
        // getString throws Resources.NotFoundException if tv_my_tracker_id is missing. The
        // following check covers Kotlin's non-null expectation of the result.
        String string = application.getString(R.string.tv_my_tracker_id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        OmicronOptions omicronOptions = new OmicronOptions(string);
        return new FeatureToggleComponents(
                application,
                themeKt,
                omicronOptions,
                trackerProvider,
                deviceModule,
                appDependencies
        );
    }
}
