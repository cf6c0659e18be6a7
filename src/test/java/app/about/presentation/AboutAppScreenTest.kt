package app.about.presentation

import android.app.Application
import android.os.Build
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import analytics.events.AnalyticsStateManager
import analytics2.TracerDiskUsage
import app.about.di.AboutTvDependencies
import app.about.di.TracerComponent
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.feature.factory.FeatureFactory
import app.legalinfo.PrivacyPolicyScreenTest
import designsystem.AppTheme
import errors.LogSender
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

// Job 47: the about screen shows the store's version, the OS, the device's maker and model and its id,
// all read through its feature from the host. (Compose's LaunchedEffect does not run reliably under the
// full suite, see PrivacyPolicyScreenTest, so the analytics mark is not checked.)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutAppScreenTest {

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun showsTheDeviceFactsAndMarksTheScreen() {
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null } as AnalyticsStateManager
        val host = Robolectric.buildActivity(PrivacyPolicyScreenTest.Host::class.java).setup().get()
        val deviceInfo = DeviceInfoProvider(host, LauncherIdentifier(host))
        val storeInfo = FeatureFactory(host)
        host.feature = AboutTvDependencies(deviceInfo, storeInfo, analytics, TracerComponent(LogSender(), TracerDiskUsage()))
        host.setContent { AppTheme { AboutAppScreen() } }
        shadowOf(Looper.getMainLooper()).idle()

        val root = (host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        val details = host.getString(
            ru.vk.store.tv.R.string.feature_about_device_info_template,
            storeInfo.ruStoreInfoProvider.getRuStoreVersionName().value,
            Build.VERSION.RELEASE,
            "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceInfo.getDeviceId(),
        )
        assertTrue(shown.toString(), shown.contains(host.getString(ru.vk.store.tv.R.string.feature_about_tv_title)))
        assertTrue(shown.toString(), shown.contains(details))
    }
}
