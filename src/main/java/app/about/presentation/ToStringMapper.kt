package app.about.presentation

import androidx.navigation3.runtime.NavKey as BaseNavigator

/**
 * Turns a navigator key into text with its own toString.
 */
internal object ToStringMapper : (BaseNavigator) -> String {
    override fun invoke(key: BaseNavigator): String {
        return key.toString()
    }
}
