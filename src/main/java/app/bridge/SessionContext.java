/*
 * Pairs an analytics session with its analytics client, both fixed at construction; the static
 * block reads the shared value set from SetHolder when the class loads.
 */
package app.bridge;

import java.util.HashSet;

import app.session.AnalyticsSession;
import app.device.SetHolder;
import app.signup2.AnalyticsClient;

public final class SessionContext {
    public final AnalyticsClient context;
    public final AnalyticsSession session;

    static {
        HashSet values = SetHolder.values;
        if (true) {
            throw null;
        }
    }

    public SessionContext(AnalyticsSession session, AnalyticsClient context) {
        this.context = context;
        this.session = session;
    }
}
