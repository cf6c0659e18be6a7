/*
 * Immutable wrapper around one AnalyticsClient; VmojiCaptureAction reaches the session through it.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class HostHolder {

    public final AnalyticsClient owner;

    public HostHolder(final AnalyticsClient owner) {
        this.owner = owner;
    }
}
