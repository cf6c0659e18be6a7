/*
 * Names a navigation key by its toString text, used as-is.
 */
package app.bririlin

import androidx.navigation3.runtime.NavKey

internal object KeyNameMapper : (NavKey) -> String {
    override fun invoke(key: NavKey): String = key.toString()
}
