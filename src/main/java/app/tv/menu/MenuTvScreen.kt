/*
 * Builds the TV menu screen by taking the feature component from the hosting activity and creating
 * a MenuViewModel from its router and analytics. Every tab's back stack becomes decorated entries,
 * but only the current tab's entries drive the scene display and back handling. Back presses,
 * sidebar toggles and tab clicks go to the view model, and its state feeds SidebarLayout. The
 * transition tracker decorator writes the animation flag back into the view model, which returns
 * to SidebarLayout as isInitialExpand.
 */
package app.tv.menu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import component.FeatureComponent
import display.EntriesBackHandler
import display.rememberNavDisplayState
import entries.rememberDecoratedEntries
import featureprovider.ScopedFeatureProvider
import navigation.LocalEntryProvider
import navigation.LocalTabNavigationState
import navigation.TabNavDisplay
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination
import strategy.rememberSceneStrategy

@Composable
fun MenuTvScreen() {
    val context = LocalContext.current
    // The context itself must implement ScopedFeatureProvider, or composition fails with an error
    // naming its actual class.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to use manualViewModel(). Got: ${context::class}")
    // Keyed on the class, so the feature lookup is cached across recompositions instead of
    // repeated.
    val feature = remember(FeatureComponent::class) { featureProvider.getFeature(FeatureComponent::class) }
    val menuViewModel = viewModel<MenuViewModel>(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // create runs only when no MenuViewModel is stored for this owner yet, so a later
                // feature instance does not replace router or analytics.
                val component = feature as FeatureComponent
                return MenuViewModel(component.router, component.analytics) as T
            }
        }
    )
    val state by menuViewModel.stateFlow.collectAsState()
    val sidebarExpanded = state.sidebarExpanded
    val transitionAnimationInProgress = state.transitionAnimationInProgress
    // Without a navigation state or a current tab, the early return draws nothing at all.
    val navigationState = LocalTabNavigationState.current ?: return
    val entryProvider = LocalEntryProvider.current
    val currentTab = navigationState.currentTab ?: return
    val transitionTracker = rememberTransitionTrackerDecorator(menuViewModel::setTransitionAnimationInProgress)
    val decorators = listOf(transitionTracker)
    // Decorated entries of every tab's back stack, keyed by tab.
    val backStacks = navigationState.backStacks
    // LinkedHashMap keeps the back stacks' key order, and key(tab) gives each tab its own
    // remembered entries, so they persist while other tabs are shown.
    val entriesByTab = LinkedHashMap<NavKey, List<NavEntry<NavKey>>>()
    for (tab in backStacks.keys) {
        key(tab) {
            entriesByTab[tab] = rememberDecoratedEntries(backStacks[tab] ?: emptyList(), entryProvider, decorators)
        }
    }
    val entries = entriesByTab[currentTab] ?: return
    // navigateUp is the pop callback, so a back gesture first collapses an expanded sidebar before
    // leaving the screen.
    val navDisplayState = rememberNavDisplayState(entries, menuViewModel::navigateUp, rememberSceneStrategy())
    EntriesBackHandler(entries, navDisplayState.sceneState.currentScene, menuViewModel::navigateUp)
    // destination is null when the current tab key is not a TabDestination, so no tab is marked.
    SidebarLayout(
        isExpanded = sidebarExpanded,
        isInitialExpand = transitionAnimationInProgress,
        onSidebarExpandedValueChange = menuViewModel::toggleSidebar,
        visibleTabs = state.visibleTabs,
        destination = currentTab as? TabDestination,
        onTabClick = menuViewModel::navigateToTab
    ) {
        TabNavDisplay(
            navDisplayState.sceneState,
            navDisplayState.eventState,
            Modifier.fillMaxSize()
        )
    }
}
