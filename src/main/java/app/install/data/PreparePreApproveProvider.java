/*
 * Returns, by kind, a pre-approve preparation task value, app download info, the privacy info
 * destination, new NavigationDependencies, or an update download-completed value. The module
 * constructor selects the dependencies branch.
 */
package app.install.data;

import app.device.info.DeviceModule;
import app.util.NavigationDependencies;
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto;
import ru.vk.store.feature.storeapp.details.privacy.api.presentation.StoreAppPrivacyDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoDto;

public final class PreparePreApproveProvider implements wu.Producer {
    public final int kind;

    public PreparePreApproveProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return InstallTaskDto.PreparePreApprove.a();
            case 1:
                return AppDownloadInfoDto.a();
            case 2:
                return StoreAppPrivacyDestination.Info.a();
            case 3:
                // A fresh NavigationDependencies is built on each call.
                return new NavigationDependencies();
            default:
                // Fallback for kind 4 and any unmatched kind.
                return RuStoreUpdateTaskDto.DownloadCompleted.a();
        }
    }

    /**
     * Fixes kind to 3, so a() on this instance builds NavigationDependencies.
     */
    public PreparePreApproveProvider(DeviceModule module) {
        this.kind = 3;
    }
}
