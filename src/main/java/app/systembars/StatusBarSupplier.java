/*
 * Runs one of three jobs by kind: reapplies a WindowSystemBarsDecorator's cached navigation-bar
 * config to its window, builds a SetBririLinAcceptedUseCase from the module's lazy status
 * repository, or assembles a BrowserErrorHandler for a BrowserActivity. The first job works from
 * the last state the decorator cached. It has an effect only once a state with a navigation-bar
 * config has been stored.
 */
package app.systembars;

import android.view.Window;

import app.webbridge2.BrowserActivity;
import browser.state.BrowserErrorHandler;
import kotlin.jvm.functions.Function0;
import identity.IdentityController;
import app.miniapp.state.FactorySupplier;
import app.primitives.LazyValue;
import app.primitives.UnitValue;
import recommendation.start.data.StatusRepository;
import kotlin.jvm.internal.Intrinsics;
import bririlin.SetBririLinAcceptedUseCase;
import app.di.storeapp.FeatureProvider;
import app.di.storeapp.ProviderDispatcher;
import app.di.storeapp.StoreAppModule;

public final class StatusBarSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public StatusBarSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WindowSystemBarsDecorator windowSystemBarsDecorator = (WindowSystemBarsDecorator) this.target;
                SystemBarsState systemBarsState = windowSystemBarsDecorator.cachedState;
                // With no cached state, or a state without a navigation-bar config, the window is
                // left as is and Unit is still returned.
                if (systemBarsState != null) {
                    SystemBarConfig systemBarConfig = systemBarsState.getNavigationBarConfig();
                    if (systemBarConfig != null) {
                        Window window = windowSystemBarsDecorator.getWindow();
                        Intrinsics.checkNotNullExpressionValue(window, "<get-window>(...)");
                        WindowBarColors.applyNavigationBarConfig(window, systemBarConfig);
                    }
                }
                return UnitValue.instance;
            case 1:
                StoreAppModule storeAppModule = (StoreAppModule) this.target;
                return new SetBririLinAcceptedUseCase((StatusRepository) storeAppModule.lazyStatus.getValue());
            default:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // The handler receives the activity, its presenter, the identity controller
                // (resolved from its lazy holder at this point), and three helper objects each
                // bound to this same activity.
                return new BrowserErrorHandler(browserActivity, browserActivity.getPresenter(), (IdentityController) ((LazyValue) browserActivity.identityController).getValue(), new FactorySupplier(3, browserActivity), new ProviderDispatcher(1, browserActivity), new FeatureProvider(3, browserActivity));
        }
    }
}
