/*
 * Function object that turns a BaseNavigator into its toString() result.
 */
package install.error.dialogs

import app.ui.itemlist.BaseNavigator

object KeyToStringFirst : (BaseNavigator) -> String {
    override fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
