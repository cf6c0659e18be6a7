package installstate

import android.net.Uri
import app.navigation.NavigationController
import deeplink.DeepLinkOptions
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination

/**
 * The Play Store app-page link handler of ExternalDeeplinkHandler: opens the store's page of the
 * app the link names (`…details?id=<package>`). A link without a package id is not handled.
 */
class InstallState(private val navigator: NavigationController) : (Uri) -> Boolean {

    override fun invoke(uri: Uri): Boolean {
        val packageName = DeepLinkOptions.packageNameRegex.find(uri.toString())?.groups?.get(1)?.value ?: return false
        val destination = AppDetailsDestination(packageName)
        if (!navigator.isNavKeyActive(destination)) {
            navigator.navigate(destination)
        }
        return true
    }
}
