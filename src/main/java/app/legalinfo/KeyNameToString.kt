/*
 * Turns a navigation key into text by returning the key's own toString result.
 */
package app.legalinfo

import androidx.navigation3.runtime.NavKey

internal object KeyNameToString : (NavKey) -> String {
    override fun invoke(key: NavKey): String = key.toString()
}
