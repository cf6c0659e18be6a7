/*
 * Chooses what get() returns by kind. Kind 0 builds a ReDownloadProcessor from a
 * StoreAppInstallComponent. Kind 1 pairs an AnalyticsClient with its session in a BridgeState. Any
 * other kind forwards to the source ValueProvider.
 */
package app.factory;

import app.bridge.BridgeState;
import app.install.flow.InstallerVersionChecker;
import install.patch.ReDownloadProcessor;
import app.signup2.AnalyticsClient;
import functions.Supplier;
import value.ValueProvider;

public final class ComponentProvider2 implements Supplier {
    public final int kind;
    public final Object source;

    public ComponentProvider2(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                // The lazy value must be an InstallerVersionChecker, or the cast throws
                // ClassCastException.
                return new ReDownloadProcessor((InstallerVersionChecker) component.lazyInstallErrors.getValue(), component.getInstallAnalytics());
            case 1:
                AnalyticsClient client = (AnalyticsClient) source;
                return new BridgeState(client.session, client);
            default:
                return ((ValueProvider) source).get();
        }
    }
}
