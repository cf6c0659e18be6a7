/*
 * Turns a BaseNavigator key into a string by calling its toString.
 */
package app.forceupdate.tv

import app.ui.itemlist.BaseNavigator

internal object PrefKeyToString : Function1<BaseNavigator, String> {
    override fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
