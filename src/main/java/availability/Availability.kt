/*
 * A single check that reports whether something is currently available.
 */
package availability

public interface Availability {
    public fun isAvailable(): Boolean
}
