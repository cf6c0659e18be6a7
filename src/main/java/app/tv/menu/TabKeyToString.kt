/*
 * Turns a navigation key into a string through its toString.
 */
package app.tv.menu

import androidx.navigation3.runtime.NavKey

object TabKeyToString : (NavKey) -> String {
    override fun invoke(key: NavKey): String = key.toString()
}
