/*
 * Immutable pair of an analytics session and its owning client; ShowListAction reads the session
 * from it.
 */
package app.bridge;

import app.analytics.AnalyticsSession;
import app.signup2.AnalyticsClient;

public final class BridgeState {

    public final AnalyticsSession session;

    public final AnalyticsClient owner;

    public BridgeState(final AnalyticsSession session, final AnalyticsClient owner) {
        this.session = session;
        this.owner = owner;
    }
}
