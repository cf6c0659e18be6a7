/*
 * Provides InstalledAppComponents from an Android context, a tracker provider, device info,
 * package signatures, dispatchers and remote config. The first argument is only null-checked and
 * is not passed on. Of the six passed on, only deviceModule and coroutineDispatchers are checked
 * here, and all six keep their parameter order.
 */
package app.util;

import android.content.Context;

import app.auth.factories.RemoteConfigHolder;
import app.checks.Intrinsics;
import app.coroutines.CoroutineDispatchers;
import app.device.info.DeviceModule;
import modules.ModuleMarker;
import app.installedapp.InstalledAppComponents;
import app.signing.PackageSignaturesProvider;
import app.tracking.TrackerProvider;

public final class StorageReportModule implements ModuleMarker {
    public static InstalledAppComponents provideStorageReport(RecreateOutdatedSessionContinuation recreateOutdatedSessionContinuation, Context context, TrackerProvider trackerProvider, DeviceModule deviceModule, PackageSignaturesProvider packageSignaturesProvider, CoroutineDispatchers coroutineDispatchers, RemoteConfigHolder remoteConfigHolder) {
        recreateOutdatedSessionContinuation.getClass();
        Intrinsics.checkNotNullParameter(deviceModule, "deviceInfoLib");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");
        return new InstalledAppComponents(context, trackerProvider, deviceModule, packageSignaturesProvider, coroutineDispatchers, remoteConfigHolder);
    }
}
