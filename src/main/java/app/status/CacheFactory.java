/*
 * Each get() builds a new AnalyticsStateHolder from the component's current analytics sender and
 * the stored state manager. The sender is fetched at call time, not at construction.
 */
package app.status;

import analytics.events.AnalyticsStateManager;
import analytics.events.EventSender;
import app.details.tv.AnalyticsStateHolder;
import functions.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFactory implements Supplier {

  public final app.status.StoreAppScreenComponent source;

  /**
   * Passed unchanged into every holder, so all holders made by one factory share this manager.
   */
  public final AnalyticsStateManager cacheKey;

  public CacheFactory(
      app.status.StoreAppScreenComponent source,
      AnalyticsStateManager cacheKey) {
    this.source = source;
    this.cacheKey = cacheKey;
  }

  @Override
  public final Object get() {
    Object sender = source.getAnalyticsSenderProvider().get();
    // A null sender fails here, labelled "get(...)", before the cast.
    Intrinsics.checkNotNullExpressionValue(sender, "get(...)");
    EventSender eventSender = (EventSender) sender;
    return new AnalyticsStateHolder(eventSender, this.cacheKey);
  }
}
