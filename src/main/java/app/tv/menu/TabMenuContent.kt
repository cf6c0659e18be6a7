/*
 * Returns a lambda run inside an AnimatedVisibilityScope. The lambda remembers three focus
 * callbacks, each keyed on the values it receives, and hands TabMenuList the selection state, the
 * tab set, the click callback and a focus-aware container modifier.
 */
package app.tv.menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination

// Content of the animated tab menu: the tab list with focus handling for the whole menu
fun tabMenuContent(
    selectedTab: TabDestination,
    isExpanded: Boolean,
    tabs: Set<TabDestination>,
    onTabClick: (TabDestination) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    focusManager: FocusManager,
    isCollapsed: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onTabSelected = remember(onTabClick, onExpandedChange, focusManager) {
        // Rebuilt only when one of its three inputs changes, so TabMenuList gets the same callback
        // instance across recompositions.
        TabFocusCallback(onTabClick, onExpandedChange, focusManager)
    }
    val onFocusChange = remember(isCollapsed, focusManager, onExpandedChange) {
        FocusChangeCallback(isCollapsed, focusManager, onExpandedChange)
    }
    val modifier = Modifier.onFocusChanged(onFocusChange)
    val focusPropertiesScope = remember(isExpanded, isCollapsed) {
        // Keyed on isExpanded and isCollapsed, so the focus properties object is replaced whenever
        // either flag flips.
        FocusPropertiesCallback(isExpanded, isCollapsed)
    }
    TabMenuList(
        selectedTab,
        isExpanded,
        tabs,
        onTabSelected,
        modifier
            .focusProperties(focusPropertiesScope)
            .focusRestorer()
            .focusable()
    )
}
