package search.tv.presentation

import androidx.navigation3.runtime.NavKey

/**
 * Turns a NavKey into a String through its own toString override.
 */
object KeyToStringMapper : Function1<NavKey, String> {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
