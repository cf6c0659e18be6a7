/*
 * Draws a NavDisplay at full size from a gesture state's scene state and navigation event state.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import app.ui.widgets.Scene

class TabGraphContent(
    val state: NavDisplayGestureState<NavKey>,
    val tabsBuilder: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
    val routesBuilder: AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform,
) {
    @Composable
    fun Content() {
        // tabsBuilder becomes the forward transition spec and routesBuilder the pop transition
        // spec, so navigating forward and popping back animate through different builders.
        NavDisplay(
            sceneState = state.sceneState,
            navigationEventState = state.navigationEventState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = tabsBuilder,
            popTransitionSpec = routesBuilder,
        )
    }
}
