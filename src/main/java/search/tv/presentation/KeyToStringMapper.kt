package search.tv.presentation

import app.ui.itemlist.Navigator

/**
 * Turns a Navigator key into a String through its own toString override.
 */
object KeyToStringMapper : Function1<Navigator, String> {
    override fun invoke(key: Navigator): String {
        return key.toString()
    }
}
