/*
 * Turns a navigator key into a string through its toString().
 */
package settings.tv.ui

import app.ui.itemlist.BaseNavigator

object TabKeyToStringFunction : Function1<BaseNavigator, String> {
    override fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
