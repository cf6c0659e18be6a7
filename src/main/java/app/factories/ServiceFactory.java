/*
 * Builds services from an AppComponent cast to the type each variant expects. Variant 0 creates
 * the channel_tv_preferences DataStore, and variant 1 a new ApkFileUtils. Any other value gives a
 * StoreAppIxvoZaRepositoryImpl over the notices data source that AppDependencies holds lazily. The
 * DataStore branch links IdentityAdapter and PreferenceOrDismissTask rather than building its
 * corruption handler and file inline.
 */
package app.factories;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.di4.AppDependencies;

import app.factory.StoreAppInstallComponent;

import app.install.data.ApkFileUtils;

import app.ixvoza.data.StoreAppIxvoZaRepositoryImpl;
import app.ixvoza.data.StoreAppInstallNoticesDataSource;

import app.ui.factory.AppComponent;

public final class ServiceFactory implements wu.Producer {
    public final int variant;
    public final AppComponent target;

    public ServiceFactory(AppComponent appComponent, int i) {
        this.variant = i;
        this.target = appComponent;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                // Corruption is handled by variant 0 of IdentityAdapter, and the file comes
                // from variant 0 of PreferenceOrDismissTask, the preferences file named
                // channel_tv_preferences.
                return PreferenceDataStoreFactory.INSTANCE.create(new ReplaceFileCorruptionHandler(new IdentityAdapter(0)), (kotlin.jvm.functions.Function0) new PreferenceOrDismissTask(0, processUserReactionUseCase)::a);
            case 1:
                // The cast still throws ClassCastException if the target is not a
                // StoreAppInstallComponent.
                StoreAppInstallComponent component = (StoreAppInstallComponent) this.target;
                return new ApkFileUtils();
            default:
                AppDependencies appDependencies = (AppDependencies) this.target;
                return new StoreAppIxvoZaRepositoryImpl((StoreAppInstallNoticesDataSource) appDependencies.getViewModelLazy().getValue(), appDependencies.getCharSequenceUtils(), appDependencies.getJsonOptionsHelper());
        }
    }
}
