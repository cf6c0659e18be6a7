/*
 * Maps a navigation key to its toString text, as a function object.
 */
package jalnenex

import androidx.navigation3.runtime.NavKey

object KeyToStringMapper : Function1<NavKey, String> {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
