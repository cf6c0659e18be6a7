package navigation

/**
 * A screen key of the other app variant's navigation; it names the screen for analytics.
 */
interface NavigationDestination {
    val screenName: String?
}
