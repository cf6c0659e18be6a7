/*
 * Builds a new InstalledAppUpdateTvRemoteConfig on every get, from the value sessionCache holds at
 * that moment, so later cache changes reach only later calls.
 */
package app.feature;

import common.InstanceProvider;
import ru.vk.store.feature.installedapp.update.tv.impl.domain.InstalledAppUpdateTvRemoteConfig;

public final class InstalledAppUpdateConfigProvider implements InstanceProvider {
    public final AppFeatures deps;

    public InstalledAppUpdateConfigProvider(AppFeatures appFeatures) {
        this.deps = appFeatures;
    }

    @Override // common.InstanceProvider
    public final Object get() {
        AppFeatures appFeatures = this.deps;
        return new InstalledAppUpdateTvRemoteConfig(appFeatures.sessionCache.get());
    }
}
