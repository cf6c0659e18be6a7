package app.rds

import analytics.events.AnalyticsStateManager
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType

/** Brings the device's kind into the analytics state, so every event reports a TV. */
class RDSHackerDialogInteractor(private val analyticsStateManager: AnalyticsStateManager) {

    fun syncDeviceInfo() {
        analyticsStateManager.setDeviceType(AnalyticsDeviceType.TV)
    }
}
