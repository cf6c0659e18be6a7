/*
 * Either a known Percent value or the Unknown object.
 */
package device.info

/**
 * Battery percentage state.
 */
public sealed class BatteryState {
    public data class Percent(@JvmField val batteryPercent: Int) : BatteryState()
    public data object Unknown : BatteryState()
}
