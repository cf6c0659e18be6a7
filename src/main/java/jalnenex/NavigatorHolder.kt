package jalnenex

import android.net.Uri
import app.navigation.NavigationController
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation.JalneNexDestination

/**
 * Holds one NavigationController, which is fixed at construction.
 */
class NavigatorHolder(val navigator: NavigationController) : (Uri) -> Boolean {

    /**
     * The setup wizard's link (`…?source=wizard&vId=…`): opens the vendor's recommendations unless
     * they are on screen already. A link without vId is not handled.
     */
    override fun invoke(uri: Uri): Boolean {
        val vendorId = uri.getQueryParameter("vId") ?: return false
        val destination = JalneNexDestination(vendorId)
        if (!navigator.isNavKeyActive(destination)) {
            navigator.navigate(destination)
        }
        return true
    }
}
