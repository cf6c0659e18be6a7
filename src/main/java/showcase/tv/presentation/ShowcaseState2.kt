package showcase.tv.presentation

/**
 * Screen state holding only the showcase apps. Equality compares apps alone.
 */
data class ShowcaseState(
    val apps: ShowcaseApps,
)
