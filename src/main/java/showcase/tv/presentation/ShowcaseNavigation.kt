/*
 * Wraps the navigation controller in a holder for the showcase.
 */
package showcase.tv.presentation

import app.navigation.NavigationController

class ShowcaseNavigation(
    val navigationController: NavigationController,
)
