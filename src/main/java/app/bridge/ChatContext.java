/*
 * Wraps a single analytics client reference for later use.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class ChatContext {
    public final AnalyticsClient context;
    public ChatContext(AnalyticsClient context) { this.context = context; }
}
