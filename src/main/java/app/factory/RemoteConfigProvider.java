/*
 * Builds a new StoreAppInstallRemoteConfig on each get(), from whatever the component's
 * installerSession supplier returns at that moment.
 */
package app.factory;

import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig;
import functions.Supplier;

public final class RemoteConfigProvider implements Supplier {
    public final StoreAppInstallComponent component;

    public RemoteConfigProvider(StoreAppInstallComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new StoreAppInstallRemoteConfig(this.component.installerSession.get());
    }
}
