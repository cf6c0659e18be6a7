/*
 * A single-purpose producer whose a() builds a new StaleSessionCleaner on each call from the
 * install component's feature toggles and the downloader's RuStore info provider.
 */
package app.factory;

import ru.vk.store.feature.storeapp.install.impl.domain.StaleSessionCleaner;

public final class InstallDomainProvider implements wu.Producer {
  public final StoreAppInstallComponent component;

  public InstallDomainProvider(StoreAppInstallComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object a() {
    return new StaleSessionCleaner(component.featureToggles, component.appDownloader.getRuStoreInfoProvider());
  }
}
