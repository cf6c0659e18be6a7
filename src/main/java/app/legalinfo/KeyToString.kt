/*
 * Converts a navigation key to a string by delegating entirely to its toString.
 */
package app.legalinfo

import androidx.navigation3.runtime.NavKey

internal object KeyToString : (NavKey) -> String {
    override fun invoke(key: NavKey): String = key.toString()
}
