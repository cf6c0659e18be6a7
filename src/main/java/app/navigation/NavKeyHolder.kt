package app.navigation

import app.ui.itemlist.NavKey

/**
 * Carries only its type argument and holds no state.
 */
class NavKeyHolder<T : NavKey>
