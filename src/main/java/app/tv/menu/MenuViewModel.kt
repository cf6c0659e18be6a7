/*
 * Keeps the menu state in a MutableStateFlow, exposes it read-only, and changes it only through
 * copy-based updates. Navigation actions go to the router's navigator.
 */
package app.tv.menu

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import jalnenex.NavigatorHolder
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination
import ru.vk.store.util.viewmodel.BaseViewModel

class MenuViewModel(
    val router: NavigatorHolder,
    val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts with Search, Showcase and Settings visible, the sidebar collapsed and no transition
     * running.
     */
    val state = MutableStateFlow(
        MenuState(
            visibleTabs = buildSet {
                add(TabDestination.Search)
                add(TabDestination.Showcase)
                add(TabDestination.Settings)
            },
            sidebarExpanded = false,
            transitionAnimationInProgress = false,
        )
    )

    val stateFlow: StateFlow<MenuState> = state.asStateFlow()

    fun setTransitionAnimationInProgress(inProgress: Boolean) {
        // update applies the copy atomically, so a concurrent change to another field is not lost.
        state.update { it.copy(transitionAnimationInProgress = inProgress) }
    }

    // Collapses the sidebar first; only navigates back when it is already collapsed.
    fun navigateUp() {
        if (state.value.sidebarExpanded) {
            state.update { it.copy(sidebarExpanded = false) }
        } else {
            router.navigator.navigateUp()
        }
    }

    fun toggleSidebar(expanded: Boolean) {
        state.update { it.copy(sidebarExpanded = expanded) }
    }

    fun navigateToTab(destination: TabDestination) {
        if (destination == TabDestination.Showcase) {
            // Only the Showcase tab sends the "apps.click" event, with no parameters, and it does
            // so before navigating.
            analytics.eventTracker.track("apps.click", emptyMap())
        }
        router.navigator.navigate(destination)
    }
}
