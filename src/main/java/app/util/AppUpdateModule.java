/*
 * Dependency module that builds an AlneTixDependencies object from nineteen collaborators given by
 * the caller. Seven of them are null-checked, and all nineteen are passed straight to the
 * constructor. The module keeps no state of its own, so each call yields a separate
 * AlneTixDependencies.
 */
package app.util;

import android.content.Context;

import api.serialization.JsonConverterFactories;

import app.auth.factories.RemoteConfigHolder;
import app.auth2.SecretStore;
import app.checks.Intrinsics;
import app.device.info.DeviceModule;
import app.digest.FileHasher;
import modules.ModuleMarker;
import app.install.paths.InstalledAppRepository;
import app.json.config.TokenProvider;
import app.menu.installedapp.MenuFeatureDependencies;
import app.sheet.BaseSheetFragment;
import app.state6.ConcurrentStateMap;
import app.storeapp.StoreAppFeature;
import app.tracer.TracerLib;
import app.updates.AlneTixDependencies;
import app.updates.dependency.AppUpdatesDependency;
import app.updates.errors.UpdateErrorsStore;
import app.updates.ignored.IgnoredAppUpdatesRepository;

import network.ResponseProvider;

import session.secure.SessionSecureInterceptor;

public final class AppUpdateModule implements ModuleMarker {
    /**
     * module is only dereferenced for a null check; twelve of the nineteen collaborators reach the
     * constructor with no check here.
     */
    public static AlneTixDependencies provideAppUpdates(AppUpdateProvidersModule module, Context context, SecretStore secretStore, SessionSecureInterceptor sessionSecureInterceptor, ResponseProvider responseProvider, JsonConverterFactories jsonConverterFactories, DeviceModule deviceModule, SecretStore secretStore2, ConcurrentStateMap concurrentStateMap, IgnoredAppUpdatesRepository ignoredAppUpdatesRepository, BaseSheetFragment baseSheetFragment, InstalledAppRepository installedAppRepository, StoreAppFeature storeAppFeature, TracerLib tracerLib, MenuFeatureDependencies menuFeatureDependencies, RemoteConfigHolder remoteConfigHolder, AppUpdatesDependency appUpdatesDependency, FileHasher fileHasher, TokenProvider tokenProvider, UpdateErrorsStore updateErrorsStore) {
        // getClass() throws NullPointerException for a null module and so serves as its null
        // check.
        module.getClass();
        // Several labels differ from the Java names (deviceInfoLib, memory, installedAppFeature,
        // jsonProvider); a failed check reports the label, not the parameter name.
        Intrinsics.checkNotNullParameter(deviceModule, "deviceInfoLib");
        Intrinsics.checkNotNullParameter(concurrentStateMap, "memory");
        Intrinsics.checkNotNullParameter(ignoredAppUpdatesRepository, "ignoredAppUpdatesRepository");
        Intrinsics.checkNotNullParameter(storeAppFeature, "storeAppFeature");
        Intrinsics.checkNotNullParameter(tracerLib, "tracerLib");
        Intrinsics.checkNotNullParameter(menuFeatureDependencies, "installedAppFeature");
        Intrinsics.checkNotNullParameter(tokenProvider, "jsonProvider");
        // The constructor takes concurrentStateMap before secretStore2, which reverses this
        // method's parameter order. Keep these positions in step with AlneTixDependencies.
        return new AlneTixDependencies(context, secretStore, sessionSecureInterceptor, responseProvider, jsonConverterFactories, deviceModule, concurrentStateMap, secretStore2, ignoredAppUpdatesRepository, baseSheetFragment, installedAppRepository, storeAppFeature, tracerLib, menuFeatureDependencies, remoteConfigHolder, appUpdatesDependency, fileHasher, tokenProvider, updateErrorsStore);
    }
}
