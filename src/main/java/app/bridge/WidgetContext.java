/*
 * Keeps a single analytics client reference for later use.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class WidgetContext {
    public final AnalyticsClient context;
    public WidgetContext(AnalyticsClient context) { this.context = context; }
}
