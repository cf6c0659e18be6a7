/*
 * Builds one of three objects by kind: an InsetsController over a WindowSystemBarsDecorator's
 * window and decor view, a GetBririLinAppsUseCase wired from the module's repositories and
 * lanveVex feature, or a ScreenCaptureListener for a BrowserActivity.
 */
package app.systembars;

import android.view.View;
import android.view.Window;

import app.webbridge2.BrowserActivity;
import app.webbridge2.ScreenCaptureListener;
import kotlin.jvm.functions.Function0;
import insets.InsetsController;
import recommendation.start.data.LocalAppsRepository;
import recommendation.start.data.RemoteAppsRepository;
import bririlin.GetBririLinAppsUseCase;
import app.di.storeapp.StoreAppModule;

public final class ViewSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ViewSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WindowSystemBarsDecorator windowSystemBarsDecorator = (WindowSystemBarsDecorator) this.target;
                Window window = windowSystemBarsDecorator.getWindow();
                View decorView = windowSystemBarsDecorator.getWindow().getDecorView();
                return new InsetsController(decorView, window);
            case 1:
                StoreAppModule storeAppModule = (StoreAppModule) this.target;
                // The remote repository comes from lazyAccount and the local one from lazySearch;
                // if either lazy value holds another type, the cast throws ClassCastException.
                return new GetBririLinAppsUseCase((RemoteAppsRepository) storeAppModule.lazyAccount.getValue(), (LocalAppsRepository) storeAppModule.lazySearch.getValue(), storeAppModule.lanveVexFeature);
            default:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                // A new listener bound to the activity is created on every invoke.
                return new ScreenCaptureListener(browserActivity);
        }
    }
}
