package search.tv.presentation

import androidx.navigation3.runtime.NavKey as Navigator

/**
 * Turns a Navigator key into a String through its own toString override.
 */
object KeyToStringMapper : Function1<Navigator, String> {
    override fun invoke(key: Navigator): String {
        return key.toString()
    }
}
