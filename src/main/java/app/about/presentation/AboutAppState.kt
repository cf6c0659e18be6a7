/*
 * Snapshot of the values the about screen formats, each wrapped in its own type; the view model
 * builds it and the screen reads the wrapped values.
 */
package app.about.presentation

import app.rustore.RuStoreVersionName
import device.info.DeviceId
import device.info.DeviceManufacturer
import device.info.DeviceModel
import device.info.OsVersion

data class AboutAppState(
    val ruStoreVersionName: RuStoreVersionName,
    val osVersion: OsVersion,
    val deviceManufacturer: DeviceManufacturer,
    val deviceModel: DeviceModel,
    val deviceId: DeviceId
)
