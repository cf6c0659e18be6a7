/*
 * Builds a new ProcessCancelDownloadUseCase on each get(), from the component's update request
 * sender, install domain and install analytics.
 */
package app.factory;

import app.install.patch.ProcessCancelDownloadUseCase;
import functions.Supplier;

public final class StatsProvider implements Supplier {
    public final StoreAppInstallComponent component;

    public StatsProvider(StoreAppInstallComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        StoreAppInstallComponent appComponent = this.component;
        return new ProcessCancelDownloadUseCase(appComponent.updateRequestSender, appComponent.getInstallDomain(), appComponent.getInstallAnalytics());
    }
}
