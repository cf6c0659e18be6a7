/*
 * Each get() builds a new deep-link handler from the router's dispatcher and the component's rate
 * and screen features. All three are read at call time, so changes to them after construction are
 * picked up.
 */
package app.status;

import app.details.tv.AppDetailsDeepLinkHandler;
import app.navigation2.DeeplinkRouter;
import functions.Supplier;

public final class StateFactory implements Supplier {

  public final DeeplinkRouter reader;

  public final StoreAppScreenComponent provider;

  public StateFactory(
      DeeplinkRouter reader,
      StoreAppScreenComponent provider) {
    this.reader = reader;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    StoreAppScreenComponent component = this.provider;

    return new AppDetailsDeepLinkHandler(
        this.reader.getDispatcher(),
        component.getRateFeature(),
        component.getScreenFeature());
  }
}
