/*
 * Kind 0 builds a LocalAppsRepository from the module's data store, resolved now, and its JSON
 * mapper holder, passed unresolved. Any other kind builds a NavigationController for a
 * DeeplinkRouter owner.
 */
package app.di.storeapp;

import app.navigation.BackStackResolver;
import app.navigation.NavigationController;
import app.navigation2.DeeplinkRouter;
import app.navigation4.SerializerFactory;
import datastore.DataStore;
import recommendation.start.data.LocalAppsRepository;
import serialization.ProtoSerializer;
import functions.Supplier;

public final class ServiceFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public ServiceFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        StoreAppModule module = (StoreAppModule) this.owner;

        return new LocalAppsRepository(
            (DataStore) module.lazyDeviceInfo.getValue(),
            module.lazyJsonMapper);

      default:
        DeeplinkRouter router = (DeeplinkRouter) this.owner;

        // Each call makes a fresh SerializerFactory and BackStackResolver. Only the
        // ProtoSerializer singleton and the router's dispatcher provider are shared between the
        // controllers it returns.
        return new NavigationController(
            ProtoSerializer.INSTANCE, new SerializerFactory(), new BackStackResolver(), router.deeplinkDispatcherProvider
        );
    }
  }
}
