/*
 * Models the current screen as none, a tab screen, or a modal screen that can carry the tab screen
 * it is scoped to, with every field nullable.
 */
package app.navigation4

sealed class Screen {
    object NoScreen : Screen()
    data class TabScreen(@JvmField val screenName: String?, @JvmField val previousScreenName: String?, @JvmField val tabName: String?) : Screen()
    data class ModalScreen(@JvmField val screenName: String?, @JvmField val previousScreenName: String?, @JvmField val tabScreenScope: TabScreen?, @JvmField val tabName: String?) : Screen()
}
