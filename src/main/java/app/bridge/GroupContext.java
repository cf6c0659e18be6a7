/*
 * Holds one analytics client reference for later use.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class GroupContext {
    public final AnalyticsClient context;
    public GroupContext(AnalyticsClient context) { this.context = context; }
}
