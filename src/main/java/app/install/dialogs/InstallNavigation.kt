package app.install.dialogs

import app.navigation.InstallDestinationNavigator

/**
 * Holds the navigator used to move between install-related destinations.
 */
class InstallNavigation(
    internal val navigator: InstallDestinationNavigator,
)
