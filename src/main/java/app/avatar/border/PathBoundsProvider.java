/*
 * Supplies, by kind code, either the bounding box of a border item's path or a new use case for
 * finalizing downloads. For kind 0 the source must be a border item; for any other kind it must be
 * the install component, whose install state source, lifecycle observer, remote config, device
 * info, mobile services, app info provider and lazily created presenter are gathered into the use
 * case. Each call builds a fresh result.
 */
package app.avatar.border;

import android.graphics.RectF;

import app.device.info.DeviceInfoProvider;

import app.factory.StoreAppInstallComponent;

import app.install.constraints.InstallConstraintsProvider;

import app.install.data.DownloadStateMapper;

import app.install.data2.InstallFilesStore;

import app.lifecycle2.AppLifecycleObserver;

import app.appinfo.AppInfoProvider;

import functions.Supplier;

import install.patch.FinalizeDownloadingUseCase;

import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig;

public final class PathBoundsProvider
        implements Supplier {
    public final Object source;
    public final int kind;

    public PathBoundsProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // computeBounds with exact set to true fills this rectangle with the path's exact
                // bounds rather than just the bounds of its control points.
                RectF rectF = new RectF();
                ((BorderItem) this.source).path.computeBounds(rectF, true);
                return rectF;
            default:
                StoreAppInstallComponent owner = (StoreAppInstallComponent) this.source;
                InstallFilesStore installFilesStoreGetInstallStateSource = owner.getInstallStateSource();
                AppLifecycleObserver appLifecycleObserver = owner.lifecycleObserver.get();
                StoreAppInstallRemoteConfig storeAppInstallRemoteConfig = owner.getStoreAppInstallRemoteConfig();
                DeviceInfoProvider deviceInfoProvider = owner.deviceInfo;
                InstallConstraintsProvider installConstraintsProvider = owner.mobileServices;
                AppInfoProvider configDataIdLazy2 = owner.appInfoProvider;
                // Reading the lazy value may create the presenter on first use, and the cast
                // requires it to be a DownloadStateMapper.
                DownloadStateMapper value = (DownloadStateMapper) owner.lazyInstallPresenter.getValue();
                // Argument order differs from the order the values were read in: the mapper goes
                // second, between the state source and the lifecycle observer.
                return new install.patch.FinalizeDownloadingUseCase(installFilesStoreGetInstallStateSource, value, appLifecycleObserver, storeAppInstallRemoteConfig, deviceInfoProvider, installConstraintsProvider, configDataIdLazy2);
        }
    }
}
