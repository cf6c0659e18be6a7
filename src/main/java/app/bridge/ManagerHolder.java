/*
 * Immutable wrapper holding one Analytics reference, set in the constructor.
 */
package app.bridge;

import app.signup2.Analytics;

public final class ManagerHolder {

    public final Analytics manager;

    public ManagerHolder(final Analytics manager) {
        this.manager = manager;
    }
}
