/*
 * A single-purpose producer whose a() builds a new ObserveInstallConstraintsStatusUseCase on each
 * call from the install component's mobile services and install domain.
 */
package app.factory;

import app.install.flow.ObserveInstallConstraintsStatusUseCase;

public final class InteractorProvider implements wu.Producer {
  public final StoreAppInstallComponent component;

  public InteractorProvider(StoreAppInstallComponent appComponent) {
    component = appComponent;
  }

  @Override
  public final Object a() {
    return new ObserveInstallConstraintsStatusUseCase(component.mobileServices,
        component.getInstallDomain());
  }
}
