/*
 * Holds the navigation controller for the search screen.
 */
package search.tv.presentation

import app.navigation.NavigationController

class SearchScreenNavigation(
    val navigator: NavigationController,
)
