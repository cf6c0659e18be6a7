package navigation

/**
 * A screen key of the other app variant's navigation; it names the screen for analytics, none by
 * default.
 */
interface Destination {
    /** The screen's arguments, for screens that take some. */
    val args: Any?
        get() = null

    val screenName: String?
        get() = null
}
