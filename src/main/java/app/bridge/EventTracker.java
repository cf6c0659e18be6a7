/*
 * Per-client state for the event dispatcher: the set of (user id, key) pairs already handled,
 * which starts empty, and a notification flag left false by the constructor.
 */
package app.bridge;

import java.util.HashSet;

import app.signup2.AnalyticsClient;
import kotlin.Pair;

public final class EventTracker {
    public final AnalyticsClient context;
    public final HashSet<Pair<Long, String>> seenEvents;
    public boolean notifyEnabled;

    public EventTracker(AnalyticsClient context) {
        this.context = context;
        this.seenEvents = new HashSet<>();
    }
}
