/*
 * Single-method callback that receives an analytics event payload.
 */
package activity;

import app.signup2.AnalyticsClient;

public interface ResultCallback {
    void onResult(AnalyticsClient.Event.Payload payload);
}
