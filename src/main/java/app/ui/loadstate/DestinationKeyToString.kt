/*
 * Turns a navigator key into text by calling its toString.
 */
package app.ui.loadstate

import app.ui.itemlist.BaseNavigator

object DestinationKeyToString : Function1<BaseNavigator, String> {
    override operator fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
