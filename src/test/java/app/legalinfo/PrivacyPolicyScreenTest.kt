/*
 * Renders the privacy-policy composable inside a test activity that also acts as the feature
 * provider, then checks that the screen's semantics tree holds the title and URL strings. The
 * feature has to be assigned to Host before setContent composes the screen, because Host hands it
 * out on request. After the main looper is idled, the visible texts are gathered by walking the
 * unmerged semantics tree recursively.
 */
package app.legalinfo

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import analytics.events.AnalyticsStateManager
import app.legalinfo.api.CatalogFeature
import app.ui.factory.AppComponent
import designsystem.AppTheme
import featureprovider.ScopedFeatureProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

// The privacy-policy screen of the settings' legal section, built from the host's feature.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyScreenTest {

    /**
     * Whatever feature class is asked for, the one stored feature is returned. The cast is
     * unchecked, so a type mismatch only shows up where the caller uses the result.
     */
    class Host : ComponentActivity(), ScopedFeatureProvider {
        lateinit var feature: AppComponent

        @Suppress("UNCHECKED_CAST")
        override fun <T : AppComponent> getFeature(featureClass: Class<T>): T = feature as T
    }

    /**
     * Collects the node's own Text entries first, or nothing if it has none, and then the texts of
     * all its descendants, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun showsTheQrTitleAndAddressFromTheHostsFeature() {
        // This dynamic proxy answers every AnalyticsStateManager call with null, so the feature
        // can be built without a real analytics implementation.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null } as AnalyticsStateManager
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.feature = CatalogFeature(analytics)
        host.setContent { AppTheme { PrivacyPolicyScreen() } }
        // Runs the pending main-looper work so composition has finished before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The content view's first child is the ComposeView that setContent added, and that view's
        // first child is the Compose root implementing ViewRootForTest.
        val root = (host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // The unmerged tree is used so texts that the merged tree would fold into a parent are
        // still listed separately.
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), shown.contains(host.getString(ru.vk.store.tv.R.string.privacy_policy_title)))
        assertTrue(shown.toString(), shown.contains(host.getString(ru.vk.store.tv.R.string.privacy_policy_url)))
    }
}
