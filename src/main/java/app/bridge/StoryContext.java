/*
 * Holds the analytics client whose session view TaskRunner refreshes.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class StoryContext {
    public final AnalyticsClient context;
    public StoryContext(AnalyticsClient context) { this.context = context; }
}
