/*
 * Maps a navigation key to a string through the key's own toString().
 */
package showcase.tv.presentation

import androidx.navigation3.runtime.NavKey

object KeyToStringMapper : (NavKey) -> String {
    override operator fun invoke(key: NavKey): String {
        return key.toString()
    }
}
