package app.device.info

/** The value PreApproveShownHandlerProvider's kind 1 makes anew on each call; nothing reads it yet. */
class DeviceInfo
