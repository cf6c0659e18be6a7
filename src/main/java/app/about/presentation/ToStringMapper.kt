/*
 * Maps a navigation key to the result of its own toString.
 */
package app.about.presentation

import androidx.navigation3.runtime.NavKey

internal object ToStringMapper : (NavKey) -> String {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
