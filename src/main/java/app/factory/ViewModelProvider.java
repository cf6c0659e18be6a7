/*
 * Has three branches on kind. Kind 0 builds a GetInitialInstallerTypeUseCase from a package info
 * provider and the installed apps repository. Kind 1 shows the holder's dialog. Any other kind
 * wraps the lazily held notices DataStore in a StoreAppInstallNoticesDataSource.
 */
package app.factory;

import app.di4.AppDependencies;
import app.install.flow.GetInitialInstallerTypeUseCase;
import app.ixvoza.data.StoreAppInstallNoticesDataSource;
import app.progress.Dialog2;
import app.progress.DialogHolder;
import androidx.datastore.core.DataStore;
import app.primitives.UnitValue;
import functions.Supplier;

public final class ViewModelProvider implements Supplier {
    public final int kind;
    public final Object source;

    public ViewModelProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                // createPackageInfoProvider() is called again on every get() of this kind.
                return new GetInitialInstallerTypeUseCase(component.installerLib.createPackageInfoProvider(), component.installedAppsRepository);
            case 1:
                Dialog2 bottomSheetDialog = ((DialogHolder) source).dialog;
                // When the holder has no dialog, nothing is shown, but the unit value is still
                // returned.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
                return UnitValue.instance;
            default:
                AppDependencies appDependencies = (AppDependencies) source;
                // listLazy must hold a DataStore, or the cast throws.
                return new StoreAppInstallNoticesDataSource((DataStore) appDependencies.getListLazy().getValue());
        }
    }
}
