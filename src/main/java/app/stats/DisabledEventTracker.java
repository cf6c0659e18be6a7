/*
 * An EventTracker subclass that only forwards its constructor flag to the base.
 */
package app.stats;

public final class DisabledEventTracker extends EventTracker {
    public DisabledEventTracker(boolean enabled) {
        super(enabled);
    }
}
