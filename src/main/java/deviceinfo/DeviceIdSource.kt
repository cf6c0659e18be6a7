package deviceinfo

/** The device id source under the name App gives it. */
typealias DeviceIdSource = app.device.info.LauncherIdentifier
