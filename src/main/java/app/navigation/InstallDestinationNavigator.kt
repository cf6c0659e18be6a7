package app.navigation

import ru.vk.store.feature.install.dialogs.api.presentation.InstallingDestination

/**
 * Installing destinations are always sent through nav3Navigator.
 */
class InstallDestinationNavigator(
    navigator: DefaultLists,
    private val nav3Navigator: NavigationController,
    colorInterpolator: ColorInterpolator,
) {

    fun navigateToInstalling(destination: InstallingDestination) {
        nav3Navigator.navigateTo(destination)
    }
}
