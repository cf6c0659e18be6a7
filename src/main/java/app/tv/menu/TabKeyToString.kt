package app.tv.menu

import androidx.navigation3.runtime.NavKey as BaseNavigator

/**
 * The key's own toString is the whole mapping, so two keys with equal text map to the same string.
 */
object TabKeyToString : (BaseNavigator) -> String {
    override fun invoke(key: BaseNavigator): String = key.toString()
}
