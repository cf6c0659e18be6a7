/*
 * Renders the tab graph inside a shared transition. Content can only be called with a
 * SharedTransitionScope in context. It provides that scope through LocalSharedTransitionScope and
 * hands the gesture state and both transition builders to TabGraphContent.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import app.navigation4.LocalSharedTransitionScope
import androidx.navigation3.runtime.NavKey
import app.ui.slots.SlotProvider
import app.ui.widgets.Scene

class SharedTransitionContent(
    val state: NavDisplayGestureState<NavKey>,
    val tabsBuilder: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
    val routesBuilder: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
) {
    /**
     * Provides the shared transition scope to the tab graph content.
     */
    @Composable
    context(scope: SharedTransitionScope) fun Content() {
        // TabGraphContent is created and composed inside this block, so everything under its
        // NavDisplay can read the provided scope.
        SlotProvider(LocalSharedTransitionScope provides scope) {
            TabGraphContent(state, tabsBuilder, routesBuilder)
                .Content()
        }
    }
}
