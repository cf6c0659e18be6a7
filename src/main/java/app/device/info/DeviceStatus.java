package app.device.info;

/**
 * The device's power and battery status that the device-info lazies build, once the power and
 * battery services have been looked up; no member is read.
 */
public final class DeviceStatus {
}
