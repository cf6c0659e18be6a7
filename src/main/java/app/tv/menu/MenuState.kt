/*
 * Immutable snapshot of the menu: visible tabs, sidebar expansion and transition flag.
 */
package app.tv.menu

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination

data class MenuState(
    val visibleTabs: Set<TabDestination>,
    val sidebarExpanded: Boolean,
    val transitionAnimationInProgress: Boolean,
)
