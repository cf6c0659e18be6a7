package app.factories;

import app.di4.AppDependencies;

import app.factory.StoreAppInstallComponent;

import app.install.data.ApkFileUtils;

import app.ixvoza.data.StoreAppIxvoZaRepositoryImpl;
import app.ixvoza.data.StoreAppInstallNoticesDataSource;

import app.storage.StorageProvider;

import app.ui.factory.AppComponent;

public final class ServiceFactory implements wu.a_2 {
    public final int variant;
    public final AppComponent target;

    public ServiceFactory(AppComponent appComponent, int i) {
        this.variant = i;
        this.target = appComponent;
    }

    @Override
    public final Object a() {
        // The variant decides the product, and the target must be the type cast in that branch, or
        // a ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                ProcessUserReactionUseCase processUserReactionUseCase = (ProcessUserReactionUseCase) this.target;
                // Corruption is handled by variant 0 of IdentityAdapter, and the context comes
                // from variant 0 of PreferenceOrDismissTask, which calls q1_2.r with
                // channel_tv_preferences.
                return q5.e_2.b(new n5.a_2<>(new IdentityAdapter(0)), new PreferenceOrDismissTask(0, processUserReactionUseCase));
            case 1:
                StorageProvider storageProvider = ((StoreAppInstallComponent) this.target).storageProvider;
                return new ApkFileUtils();
            default:
                AppDependencies appDependencies = (AppDependencies) this.target;
                // Each call builds a new repository.
                return new StoreAppIxvoZaRepositoryImpl((StoreAppInstallNoticesDataSource) appDependencies.updatesProvider.getValue(), appDependencies.cacheStore, appDependencies.messageQueue);
        }
    }
}
