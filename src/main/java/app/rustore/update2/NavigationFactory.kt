package app.rustore.update2

/**
 * Lazy initializer of the update feature's navigation: the navigation controller of the
 * [UpdateNavigationComponent] it was made for (the one kind its callers use, 0).
 */
internal class NavigationFactory(
    private val kind: Int,
    private val target: Any,
) : () -> Any {
    override fun invoke(): Any = (target as UpdateNavigationComponent).nav3Navigator
}
