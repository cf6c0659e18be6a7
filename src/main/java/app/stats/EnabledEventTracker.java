/*
 * An EventTracker subclass that only forwards its constructor flag to the base.
 */
package app.stats;

public final class EnabledEventTracker extends EventTracker {
    public EnabledEventTracker(boolean enabled) {
        super(enabled);
    }
}
