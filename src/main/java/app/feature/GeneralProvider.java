/*
 * Returns one of three values depending on kind, casting the shared target to AppFeatures,
 * SliderState or PermissionsDataSource; a target of the wrong type makes the cast throw.
 */
package app.feature;

import androidx.compose.material3.SliderState;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import app.update.tv.AutoUpdateConfigSerializer;
import common.InstanceProvider;
import logging.AppLogger;
import permissions.PermissionsDataSource;

public final class GeneralProvider implements InstanceProvider {
    public final int kind;
    public final Object target;

    public GeneralProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // common.InstanceProvider
    public final Object get() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AppFeatures appFeatures = (AppFeatures) obj;
                // Builds the auto-update config DataStore, whose corrupt data is replaced through
                // ConfigFunction kind 0.
                return DataStoreFactory.INSTANCE.create(AutoUpdateConfigSerializer.INSTANCE, new ReplaceFileCorruptionHandler<>(new ConfigFunction(0)), new AutoUpdateDataProvider(appFeatures));
            case 1:
                SliderState sliderState = (SliderState) obj;
                // Width of the slider's range: a range of 2 to 5 gives 3.
                float invoke = sliderState.getValueRange().getEndInclusive() - sliderState.getValueRange().getStart();
                return Float.valueOf(invoke);
            default:
                PermissionsDataSource permissionsDataSource = (PermissionsDataSource) obj;
                boolean z = false;
                try {
                    // Tests whether the permission is defined on the device, not whether it is
                    // granted; an unknown name makes getPermissionInfo throw, which the catch logs
                    // and turns into false.
                    if (permissionsDataSource.getContext().getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0) != null) {
                        z = true;
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.warn(e, "Received an error when requesting permission in the system and return false");
                }
                return Boolean.valueOf(z);
        }
    }
}
