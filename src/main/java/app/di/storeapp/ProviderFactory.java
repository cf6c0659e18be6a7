/*
 * Supplier keyed by kind. Kind 0 builds RecommendationAnalytics from a ScreenModule's application,
 * its screen analytics sender and its screen storage. Any other kind gives an immutable list of
 * system-bar state switchers for a BrowserActivity. The owner is cast to match the kind, so a
 * mismatched pair fails with ClassCastException.
 */
package app.di.storeapp;

import analytics.events.AnalyticsStateManager;
import analytics.events.EventSender;
import app.host.AppHost;
import app.primitives.LazyValue;
import app.bririlin.RecommendationAnalytics;
import app.systembars.ScreenSystemBarsDecorator;
import app.util.ImmutableLists;
import app.webbridge2.BrowserActivity;
import android.app.Application;
import android.os.Bundle;
import browser.state.SystemBarsStateSwitcher;
import collections.ListBuilder;
import functions.Supplier;

public final class ProviderFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public ProviderFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0 -> {
        ScreenModule screenModule = (ScreenModule) owner;
        Application application = screenModule.application;
        Object sender = screenModule.screenAnalyticsSenderProvider.get();
        // A null from the sender provider fails here, labelled "get(...)", before the cast to
        // EventSender runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sender, "get(...)");
        EventSender eventSender = (EventSender) sender;
        AnalyticsStateManager analyticsStateManager = screenModule.screenStorage;

        return new RecommendationAnalytics(application, eventSender, analyticsStateManager);
      }
      default -> {
        BrowserActivity browserActivity = (BrowserActivity) owner;
        // The list holds at most one item: one SystemBarsStateSwitcher when the decorator resolves
        // to non-null, otherwise nothing.
        ListBuilder listBuilder = ImmutableLists.builder();
        ScreenSystemBarsDecorator value =
            (ScreenSystemBarsDecorator) ((LazyValue) browserActivity.systemBarsDecorator).getValue();
        // A null decorator is not an error; the caller just gets an empty list back.
        if (value != null) {
          AppHost appHost = browserActivity.getAppHost();
          Bundle savedState = browserActivity.savedState;
          // The activity is passed in as well as its host and saved state, so the switcher can
          // reach all three.
          SystemBarsStateSwitcher item =
              new SystemBarsStateSwitcher(
                  appHost,
                  savedState,
                  browserActivity,
                  value);
          listBuilder.add(item);
        }
        // Built from the builder after the optional add, so its size is 0 or 1.
        return ImmutableLists.build(listBuilder);
      }
    }
  }
}
