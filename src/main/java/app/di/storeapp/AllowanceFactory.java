/*
 * Supplier-style producer whose kind picks both the branch in a() and the runtime type the owner
 * must have: kind 0 casts it to a StoreAppModule, kind 1 to a BrowserActivity, and any other kind
 * to an InstallAllowanceFactory. A kind paired with the wrong owner type fails with
 * ClassCastException at the cast.
 */
package app.di.storeapp;

import app.host.AppHost;
import app.install.allowance.InstallAllowanceFactory;
import app.primitives.LazyValue;
import app.webbridge2.BrowserActivity;
import browser.state.BrowserErrorHandler;
import androidx.datastore.core.DataStore;
import recommendation.start.data.StatusRepository;
import ru.vk.store.lib.install.allowance.InstallAllowanceRemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AllowanceFactory implements wu.Producer {

  /**
   * Fixed at construction, so a single instance always runs the same branch of a().
   */
  public final int kind;

  public final Object owner;

  public AllowanceFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        StoreAppModule module = (StoreAppModule) this.owner;

        // A new StatusRepository is built on each call, from whatever the module's two lazy
        // holders give back at that moment.
        return new StatusRepository(
            (DataStore) module.lazyAuth.getValue(),
            module.lazyFactory.getValue());

      case 1:
        BrowserActivity browserActivity = (BrowserActivity) this.owner;

        BrowserErrorHandler errorHandler =
            (BrowserErrorHandler) ((LazyValue) browserActivity.errorHandler).getValue();

        AppHost appHost = browserActivity.getAppHost();

        Intrinsics.checkNotNullParameter(errorHandler, "callback");
        Intrinsics.checkNotNullParameter(appHost, "browser");

        appHost.getState();
        // This branch always ends in a NullPointerException.
        ((Object) null).getClass();
        throw null;

      // Reached for every kind other than 0 and 1.
      default:
        InstallAllowanceFactory allowanceFactory = (InstallAllowanceFactory) this.owner;

        return new InstallAllowanceRemoteConfig(
            allowanceFactory.appInstallLib.getToggles());
    }
  }
}
