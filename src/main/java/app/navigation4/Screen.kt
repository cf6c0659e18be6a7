package app.navigation4

sealed class Screen {
    object NoScreen : Screen()
    data class TabScreen(val screenName: String?, val previousScreenName: String?, val tabName: String?) : Screen()
    /**
     * A modal carries its enclosing TabScreen scope; every field may be null.
     */
    data class ModalScreen(val screenName: String?, val previousScreenName: String?, val tabScreenScope: TabScreen?, val tabName: String?) : Screen()
}
