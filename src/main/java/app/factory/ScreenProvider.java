/*
 * Builds install use cases from one StoreAppInstallComponent, selected by kind. The download use
 * case takes thirteen collaborators from the component, three of them from lazy holders cast to
 * their expected types. The ready-to-install use case needs only install tracking.
 */
package app.factory;

import app.install.data.ApkFileUtils;
import app.install.data2.InstallInfoRepository;
import app.install.data2.PatchFilesStore;
import app.install.download.PrepareDownloadUseCase;
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase;
import functions.Supplier;

public final class ScreenProvider implements Supplier {
    public final int kind;
    public final StoreAppInstallComponent component;

    /**
     * Arguments here come component first, then kind, unlike the kind-first constructors of the
     * other providers.
     */
    public ScreenProvider(StoreAppInstallComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent appComponent = this.component;
                // Each lazy value must hold its cast type (InstallInfoRepository, PatchFilesStore
                // or ApkFileUtils), or this throws ClassCastException. The argument order must
                // match the use case's constructor.
                return new PrepareDownloadUseCase((InstallInfoRepository) appComponent.lazyInstallMonitor.getValue(), appComponent.getInstallAnalytics(), appComponent.getInstallDomain(), appComponent.getInstallStateSource(), (PatchFilesStore) appComponent.lazyInstallInteractor.getValue(), appComponent.networkSettings, appComponent.getInstalledAppFeature(), appComponent.getStoreAppInstallRemoteConfig(), appComponent.featureToggles, appComponent.networkSettingsFeature.a(), appComponent.installedAppsRepository, (ApkFileUtils) appComponent.lazyInstallHandler.getValue(), appComponent.billingClient);
            default:
                // Kind 0 builds the download use case; every other kind gives
                // GetReadyToInstallAppsFlowUseCase.
                return new GetReadyToInstallAppsFlowUseCase(this.component.getInstallTracking());
        }
    }
}
