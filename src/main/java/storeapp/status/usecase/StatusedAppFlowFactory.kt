package storeapp.status.usecase

import app.device.info.DeviceInfoProvider
import storeapp.status.api.StoreAppStatusApi

/**
 * Declares no members, so StoreAppStatusApi must leave nothing abstract here. It is built over the
 * device's info provider.
 */
internal class StatusedAppFlowFactory(deviceInfoProvider: DeviceInfoProvider) : StoreAppStatusApi
