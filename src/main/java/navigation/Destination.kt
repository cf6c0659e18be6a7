package navigation

/**
 * A screen key of the other app variant's navigation; it names the screen for analytics, none by
 * default.
 */
interface Destination {
    val screenName: String?
        get() = null
}
