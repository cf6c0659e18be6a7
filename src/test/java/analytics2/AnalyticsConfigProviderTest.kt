package analytics2

import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tracer.CoreFeature
import tracer.TracerConfig

// The tracer takes its attributes and features from the app; each report carries the
// device id, and the tracer's core feature is handed over switched off.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsConfigProviderTest {

    @Test
    fun attributesCarryTheDeviceIdAndTheCoreFeatureIsOff() {
        val app = RuntimeEnvironment.getApplication()
        val deviceInfo = DeviceInfoProvider(app, LauncherIdentifier(app))
        val provider = AnalyticsConfigProvider(deviceInfo)

        assertEquals(mapOf("device_id" to deviceInfo.getDeviceId()), provider.attributes)
        val core = provider.features.filterIsInstance<TracerConfig>().single()
        assertEquals(CoreFeature.core, core.feature)
        assertFalse(core.enabled)
    }
}
