/*
 * Function object that maps a navigation key to its toString text.
 */
package app.navigation

import androidx.navigation3.runtime.NavKey

object KeyToStringMapper : (NavKey) -> String {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
