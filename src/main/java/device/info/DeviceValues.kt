package device.info

/** The device's id as the store knows it (the about screen shows it). */
@JvmInline
value class DeviceId(val value: String)

/** The device's maker, as Build.MANUFACTURER names it. */
@JvmInline
value class DeviceManufacturer(val value: String)

/** The device's model, as Build.MODEL names it. */
@JvmInline
value class DeviceModel(val value: String)

/** The Android version under the name the about screen's state gives it. */
typealias OsVersion = OSVersion
