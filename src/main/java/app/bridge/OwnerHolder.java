/*
 * Immutable wrapper holding one AnalyticsClient reference, set in the constructor.
 */
package app.bridge;

import app.signup2.AnalyticsClient;

public final class OwnerHolder {

    public final AnalyticsClient owner;

    public OwnerHolder(final AnalyticsClient owner) {
        this.owner = owner;
    }
}
