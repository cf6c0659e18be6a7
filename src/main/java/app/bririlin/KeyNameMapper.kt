package app.bririlin

import androidx.navigation3.runtime.NavKey as BaseNavigator

/**
 * The key name is the navigator's toString(), so two navigators share a key only when their
 * strings match.
 */
internal object KeyNameMapper : (BaseNavigator) -> String {
    override fun invoke(key: BaseNavigator): String = key.toString()
}
