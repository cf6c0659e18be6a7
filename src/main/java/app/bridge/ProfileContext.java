/*
 * Holds the analytics client whose session EmailNotifier reads.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class ProfileContext {
    public final AnalyticsClient context;
    public ProfileContext(AnalyticsClient context) { this.context = context; }
}
