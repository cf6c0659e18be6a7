/*
 * Exposes the screen content as a composable lambda that wraps a destination's vendor id in
 * VendorId and shows RecommendationsScreen for it.
 */
package jalnenex

import androidx.compose.runtime.Composable
import app.recommendation.ui.RecommendationsScreen
import app.vendor.VendorId
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation.JalneNexDestination

internal object JalneNexScreen {
    @JvmField val jalneNexContent: @Composable (JalneNexDestination) -> Unit = { destination ->
        RecommendationsScreen(VendorId(destination.vendorId))
    }
}
