/*
 * Lays out a TV screen as a left sidebar of tabs drawn over the screen's content. SidebarLayout
 * puts SidebarTabs in a layer above the content and shifts the content right by the collapsed
 * sidebar width. When the sidebar is expanded, it widens over the content and SidebarHeader dims
 * the content. The caller owns the expanded state. Focus entering or leaving the sidebar reports
 * the wanted state through onSidebarExpandedValueChange, and a tab click moves focus back into the
 * content.
 */
package app.tv.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.semantics2.applyTestTag
import app.theme.LocalColorsV2
import app.tv.menu.TabMenuComposables.MenuLogo
import app.tv.menu.TabMenuComposables.TabItem
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination

@Composable
fun SidebarLayout(
    isExpanded: Boolean,
    isInitialExpand: Boolean,
    onSidebarExpandedValueChange: (Boolean) -> Unit,
    visibleTabs: Set<TabDestination>,
    destination: TabDestination?,
    onTabClick: (TabDestination) -> Unit,
    content: @Composable () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex 1 draws the sidebar above the content box, so the 220dp expanded width overlaps
        // the content instead of pushing it aside.
        AnimatedVisibility(visible = true, modifier = Modifier.zIndex(1f), enter = fadeIn(), exit = fadeOut()) {
            // After the tab callback, focus moves right into the content. The sidebar then loses
            // focus, which reports false through onFocusChanged unless isInitialExpand is set.
            SidebarTabs(
                destination = destination,
                isExpanded = isExpanded,
                visibleTabs = visibleTabs,
                onClick = { tab ->
                    onTabClick(tab)
                    focusManager.moveFocus(FocusDirection.Right)
                },
                modifier = Modifier.onFocusChanged { focusState ->
                    if (!isInitialExpand) {
                        // hasFocus is true while the sidebar or any of its children is focused, so
                        // moving between tabs keeps it expanded. While isInitialExpand is true,
                        // focus changes are ignored and the caller's value stands.
                        onSidebarExpandedValueChange(focusState.hasFocus)
                    }
                },
            )
        }
        // The 76dp start padding equals the collapsed width in SidebarTabs, so the content begins
        // just right of the collapsed bar. Both numbers must change together.
        Box(modifier = Modifier.fillMaxSize().padding(start = 76.dp)) {
            content()
            // The dimming layer is drawn after the content in the same box, so it covers the
            // content but not the sidebar, which sits in the higher layer.
            if (isExpanded) {
                SidebarHeader()
            }
        }
    }
}

// Dims the content behind the expanded sidebar.
@Composable
fun SidebarHeader() {
    Box(
        modifier = Modifier.fillMaxSize().background(LocalColorsV2.current.surface.minorContentInvert.copy(alpha = 0.65f), RectangleShape),
    )
}

/**
 * Search and Showcase stack in a vertically centred column, the logo sits at the top and Settings
 * at the bottom. Each tab appears only if visibleTabs contains it.
 */
@Composable
fun SidebarTabs(
    destination: TabDestination?,
    isExpanded: Boolean,
    visibleTabs: Set<TabDestination>,
    onClick: (TabDestination) -> Unit,
    modifier: Modifier
) {
    val colorsV2 = LocalColorsV2.current
    // Colour and width both animate over 300 ms, so the background and the size change together.
    val backgroundColor by animateColorAsState(
        if (isExpanded) colorsV2.background.base else colorsV2.surface.nav,
        tween(300),
        "sidebarBackground",
    )
    // animateContentSize comes before width, so the 76dp to 220dp change is animated. The padding
    // of 20dp horizontally and 28dp vertically leaves 36dp of item width when collapsed and 180dp
    // when expanded.
    Box(modifier = modifier.fillMaxHeight().background(backgroundColor, RectangleShape).animateContentSize(tween(300)).width(if (isExpanded) 220.dp else 76.dp).padding(20.dp, 28.dp)) {
        // DebugPanel has no tab item of its own. It goes to MenuLogo together with whether
        // visibleTabs contains it.
        val showDevMenu = visibleTabs.contains(TabDestination.DebugPanel)
        MenuLogo(isExpanded, showDevMenu, TabDestination.DebugPanel, destination, onClick, Modifier.align(Alignment.TopStart).padding(horizontal = 8.dp))

        Column(modifier = Modifier.align(Alignment.CenterStart)) {
            if (visibleTabs.contains(TabDestination.Search)) {
                TabItem(
                    isExpanded = isExpanded,
                    selectedTab = destination,
                    tabDestination = TabDestination.Search,
                    spec = TabDestination.Search.toTabItem(),
                    onClick = onClick,
                    modifier = Modifier.applyTestTag("SEARCH_BUTTON_TEST_TAG"),
                )
            }
            if (visibleTabs.contains(TabDestination.Showcase)) {
                TabItem(
                    isExpanded = isExpanded,
                    selectedTab = destination,
                    tabDestination = TabDestination.Showcase,
                    spec = TabDestination.Showcase.toTabItem(),
                    onClick = onClick,
                    modifier = Modifier.applyTestTag("SHOWCASE_BUTTON_TEST_TAG"),
                )
            }
        }
        // Settings sits outside the column and is aligned to the bottom centre, so its place does
        // not depend on how many column items are shown.
        if (visibleTabs.contains(TabDestination.Settings)) {
            TabItem(
                isExpanded = isExpanded,
                selectedTab = destination,
                tabDestination = TabDestination.Settings,
                spec = TabDestination.Settings.toTabItem(),
                onClick = onClick,
                modifier = Modifier.align(Alignment.BottomCenter).applyTestTag("SETTINGS_BUTTON_TEST_TAG"),
            )
        }
    }
}
