package app.analytics3

import analytics.events.AnalyticsStateManager
import app.device.info.DeviceInfoProvider
import app.util.AnalyticsConfig
import rustore.info.RuStoreInfoProvider

/**
 * Зависимости аналитики.
 */
class AnalyticsDependencies(
    val analyticsStateManager: AnalyticsStateManager,
    val deviceInfoProvider: DeviceInfoProvider,
    val rustoreInfoProvider: RuStoreInfoProvider,
    val config: AnalyticsConfig,
)
