/*
 * Supplier keyed by kind. Kind 0 builds a ShowRulesRepository from a StoreAppModule, kind 1 wraps
 * a BrowserActivity in a WebBridgeDataProvider, and any other kind reads the current loader
 * progress out of a ProgressState. The owner's runtime type has to match the kind.
 */
package app.di.storeapp;

import app.ui.loader.LoaderProgress;
import app.ui.slots.ProgressState;
import app.webbridge2.BrowserActivity;
import bridge.WebBridgeDataProvider;
import recommendation.start.data.ShowRulesRepository;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig;
import json.JsonProvider;
import functions.Supplier;

public final class RecommendationFactory implements Supplier {

  public final int kind;

  public final Object owner;

  public RecommendationFactory(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        StoreAppModule module = (StoreAppModule) this.owner;

        // The remote config and JSON provider are resolved now. lazyPlatform is handed over as the
        // holder itself, so resolving it is left to the repository.
        return new ShowRulesRepository(
            (StoreAppRecommendationStartTvRemoteConfig) module.lazyNetwork.getValue(),
            (JsonProvider) module.lazyConfig.getValue(),
            module.lazyPlatform);

      case 1:
        BrowserActivity browserActivity = (BrowserActivity) this.owner;

        return new WebBridgeDataProvider(browserActivity);

      default:
        ProgressState state = (ProgressState) this.owner;

        LoaderProgress progress = (LoaderProgress) state.getValue();
        // Returns null while the state holds no LoaderProgress, otherwise the boxed progress
        // value; for example, progress 0.5f gives Float 0.5.
        return progress == null ? null : Float.valueOf(progress.progress);
    }
  }
}
