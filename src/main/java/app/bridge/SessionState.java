/*
 * Mutable holder for an analytics session and its client, both starting null.
 */
package app.bridge;

import analytics.AnalyticsSession;
import app.signup2.AnalyticsClient;

public final class SessionState {
    public AnalyticsSession session;
    public AnalyticsClient context;
}
