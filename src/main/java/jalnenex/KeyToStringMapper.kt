package jalnenex

import androidx.navigation3.runtime.NavKey as BaseNavigator

/**
 * The result is exactly the key's toString, so it changes whenever that implementation changes.
 */
object KeyToStringMapper : Function1<BaseNavigator, String> {
    override fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
