/*
 * Either builds an object or answers a yes/no question, depending on kind. Kind 0 builds an
 * InstallErrorHandler from six component dependencies. Kind 2 builds a NavigationBridge with a
 * fresh UpdateTypeMapper. Kind 1 returns the holder's predicate result. Any other kind reports
 * whether the client is on the default session.
 */
package app.factory;

import app.session.AnalyticsSession;
import app.install.flow.InstallErrorHandler;
import app.signup2.AnalyticsClient;
import app.rustore.update.UpdateTypeMapper;
import app.rustore.update2.UpdateNavigationComponent;
import condition.ConditionHolder;
import navigation.NavigationBridge;
import kotlin.jvm.internal.Intrinsics;
import functions.Supplier;

public final class FlagProvider implements Supplier {
    public final int kind;
    public final Object source;

    public FlagProvider(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object get() {
        // This result is shared by kind 1 and the default branch, and it is autoboxed to Boolean
        // on return.
        boolean areEqual;
        switch (kind) {
            case 0:
                StoreAppInstallComponent component = (StoreAppInstallComponent) source;
                return new InstallErrorHandler(component.getInstallStateSource(), component.getInstallDomain(), component.getInstallAnalytics(), component.getInstalledAppFeature(), component.installedAppsRepository, component.appInstallTracker);
            case 1:
                areEqual = ((ConditionHolder) source).predicate.test();
                break;
            case 2:
                UpdateNavigationComponent component2 = (UpdateNavigationComponent) source;
                return new NavigationBridge(component2.eventSender, new UpdateTypeMapper());
            default:
                AnalyticsSession analyticsSession = ((AnalyticsClient) source).session;
                // A null session compares as null. Otherwise its id is boxed as a Long, and
                // areEqual compares it with DEFAULT_SESSION_ID without throwing on nulls.
                areEqual = Intrinsics.areEqual(analyticsSession != null ? Long.valueOf(analyticsSession.getId()) : null, AnalyticsClient.DEFAULT_SESSION_ID);
                break;
        }
        return areEqual;
    }
}
