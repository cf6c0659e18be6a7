/*
 * Supplies the value a6_2.b returns for the application and the name auto_update_data;
 * GeneralProvider kind 0 passes it as DataStoreFactory.create's last argument.
 */
package app.feature;

import common.InstanceProvider;

import com.google.android.gms.internal.play_billing.a6_2;

public final class AutoUpdateDataProvider implements InstanceProvider {
    public final AppFeatures deps;

    public AutoUpdateDataProvider(AppFeatures appFeatures) {
        this.deps = appFeatures;
    }

    @Override // common.InstanceProvider
    public final Object get() {
        AppFeatures appFeatures = this.deps;
        return a6_2.b(appFeatures.application, "auto_update_data");
    }
}
