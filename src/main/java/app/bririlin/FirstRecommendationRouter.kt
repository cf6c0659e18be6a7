package app.bririlin

import app.navigation.NavigationController

/**
 * Router for first recommendation navigation
 */
internal class FirstRecommendationRouter(val navigator: NavigationController)
