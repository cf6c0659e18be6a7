/*
 * Builds tab titles from a back stack snapshot. The last key on the back stack selects that tab's
 * entry list. The navKeys of the list's last and second-to-last entries, and the tab key itself,
 * are each looked up by class in the display config's titles.
 */
package app.navigation

import app.navigation4.Screen
import androidx.navigation3.runtime.NavKey

object BackStackResolver {

    @JvmStatic
    fun BackStackSnapshot.resolveNavTitles(displayConfig: NavDisplayConfig): Screen.TabScreen {
        val topKey = topKey()

        val currentStack = topKey?.let { key ->
            entriesByNav
                .mapValues { it.value.map { entry -> entry.navKey } }[key]
        }

        val topTitle = currentStack?.lastOrNull()
        // With fewer than two entries the index is -1 or -2, so getOrNull gives null and prev is
        // null rather than throwing.
        val prevTitle = currentStack?.getOrNull(currentStack.lastIndex - 1)

        val current = topTitle.titleFor(displayConfig)
        val prev = prevTitle.titleFor(displayConfig)
        val tab = topKey?.titleFor(displayConfig)

        return Screen.TabScreen(current, prev, tab)
    }

    @JvmStatic
    fun NavKey?.titleFor(displayConfig: NavDisplayConfig): String? =
        this?.let { displayConfig.titles[it::class] }
}
