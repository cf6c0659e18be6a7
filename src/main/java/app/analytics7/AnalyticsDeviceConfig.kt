/*
 * Bundles the dependencies handed in at construction as an AppComponent, resolving a
 * DeviceInfoProvider from the DeviceModule once when the object is built; the module itself is not
 * kept.
 */
package app.analytics7

import analytics.events.AnalyticsStateManager
import analytics2.AppDependencies
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.feature.factory.FeatureFactory
import app.ui.factory.AppComponent

class AnalyticsDeviceConfig(
    deviceInfoLib: DeviceModule,
    val eventSender: FeatureFactory,
    val analyticsStateManager: AnalyticsStateManager,
    val tracerLib: AppDependencies,
) : AppComponent {
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.provideDeviceInfoProvider()
}
