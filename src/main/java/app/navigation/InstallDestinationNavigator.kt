/*
 * Opens an installing destination by passing it straight to the navigate method of the
 * NavigationController it holds.
 */
package app.navigation

import app.navigation4.DefaultLists
import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination

class InstallDestinationNavigator(
    navigator: DefaultLists,
    @JvmField val nav3Navigator: NavigationController,
    colorInterpolator: ColorInterpolator,
) {

    fun navigateToInstalling(destination: InstallingDestination) {
        nav3Navigator.navigate(destination)
    }
}
