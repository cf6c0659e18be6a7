package app.navigation

import app.ui.itemlist.NavKey

/**
 * Output is exactly key.toString(). Keys with equal strings map to the same result.
 */
object KeyToStringMapper : (NavKey) -> String {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
