/*
 * Kind 0 forwards to the top bar's action handler, and kind 1 creates a public key provider once
 * the error reporter is present. Kind 2 assembles a silent-update interactor, and the default
 * shows an error through the analytics bridge host.
 */
package app.topbar;

import app.analytics.AnalyticsSession;
import errors.ErrorReporter;
import app.signup2.Analytics;
import app.rustore.info.RuStoreInfoProvider;
import app.rustore.update2.UpdateDependencies;
import app.rustore.update3.SilentUpdateRuStoreInteractor;
import app.logging.database.UpdateArgs;
import app.logging.impl.PublicKeyProvider;
import app.primitives.UnitValue;
import update.UpdateListener;
import update.UpdateRepository;

import com.vk.core.view.components.topbar.VkTopBar;
import com.vk.superapp.base.js.bridge.BridgeHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TopBarSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public TopBarSupplier(int p1, Object p2) {
        this.kind = p1;
        this.value = p2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VkTopBar.onTopBarAction((VkTopBar) this.value);
            case 1:
                UpdateArgs args = (UpdateArgs) this.value;
                ErrorReporter nonFatalErrorSender = args.errorReporters.get();
                // Throws if the reporter supplier gave null, before any provider is created.
                Intrinsics.checkNotNullParameter(nonFatalErrorSender, "nonFatalErrorSender");
                return new PublicKeyProvider();
            case 2:
                UpdateDependencies deps = (UpdateDependencies) this.value;
                UpdateRepository updateStatus = deps.getUpdateStatus();
                // The interactor receives the update status, the info provider read from the
                // settings library and the update manager, in that order.
                RuStoreInfoProvider ruStoreInfoProvider = deps.settingsLib.getRuStoreInfoProvider();
                UpdateListener updateManager = deps.getUpdateManager();
                return new SilentUpdateRuStoreInteractor(updateStatus, ruStoreInfoProvider, updateManager);
            default:
                AnalyticsSession analyticsSession = ((Analytics) this.value).session;
                // Without a session or a view, nothing is shown and Unit is still returned.
                if (analyticsSession != null) {
                    BridgeHost view = analyticsSession.getView();
                    if (view != null) {
                        view.showError();
                    }
                }
                return UnitValue.instance;
        }
    }
}
