/*
 * Kind 0 resolves five lazy repositories and configs on the module, then adds lanveVexFeature as
 * it is and a tracer taken from its provider, and passes all seven into the interactor. The other
 * branch gathers six dependencies from the activity and checks each for null before calling
 * initialize().
 */
package app.di.storeapp;

import app.webbridge2.BrowserActivity;
import browser.state.BrowserErrorHandler;
import app.cache2.WebViewCache;
import webview.WebViewPool;
import webview.WebViewProvider;
import runtime.Errors;
import app.primitives.LazyValue;
import miniapp.dispatch.JsProvider;
import miniapp.session.SessionDataProvider;
import recommendation.start.data.LocalAppsRepository;
import recommendation.start.data.RemoteAppsRepository;
import recommendation.start.data.ShowRulesRepository;
import recommendation.start.data.StatusRepository;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig;
import bririlin.BririLinInteractor;
import kotlin.jvm.internal.Intrinsics;
import functions.Supplier;

/**
 * Supplier keyed by kind: 0 assembles the BririLinInteractor from a StoreAppModule; any
 * other value expects a BrowserActivity owner.
 */
public final class RemoteConfigFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public RemoteConfigFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return switch (kind) {
      case 0 -> {
        // kind == 0
        StoreAppModule module = (StoreAppModule) owner;
        // Java evaluates the arguments left to right, so the lazy values are resolved in this
        // order, and an exception in one stops the ones after it.
        yield new BririLinInteractor(
            (RemoteAppsRepository) module.lazyAccount.getValue(),
            (LocalAppsRepository) module.lazySearch.getValue(),
            (ShowRulesRepository) module.lazyRouter.getValue(),
            (StatusRepository) module.lazyStatus.getValue(),
            module.lanveVexFeature,
            (StoreAppRecommendationStartTvRemoteConfig) module.lazyNetwork.getValue(),
            module.tracer.get());
      }
      default -> {
        BrowserActivity browserActivity = (BrowserActivity) owner;
        SessionDataProvider dataProvider = browserActivity.createSessionDataProvider();
        BrowserErrorHandler errorHandler =
            (BrowserErrorHandler) ((LazyValue) browserActivity.errorHandler).getValue();
        WebViewProvider webViewProvider =
            (WebViewProvider) ((LazyValue) browserActivity.webViewProvider).getValue();
        // Each label names the lookup that came back null: the session data provider, the error
        // handler, and then the web view provider.
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(errorHandler, "callback");
        Intrinsics.checkNotNullParameter(webViewProvider, "webViewProvider");
        WebViewCache webViewCache = browserActivity.webViewCache;
        JsProvider jsProvider = browserActivity.jsProvider;
        WebViewPool webViewPool = browserActivity.webViewPool;
        // The activity's cache, JS provider and pool fields get the same check, labelled
        // "manager", "jsProvider" and "webViewPool".
        Intrinsics.checkNotNullParameter(webViewCache, "manager");
        Intrinsics.checkNotNullParameter(jsProvider, "jsProvider");
        Intrinsics.checkNotNullParameter(webViewPool, "webViewPool");
        // Runs only after all six values have passed their null checks, so a missing dependency
        // stops the branch before initialization.
        browserActivity.initialize();
        // Never returns normally.
        Errors.fail();
        throw null;
      }
    };
  }
}
