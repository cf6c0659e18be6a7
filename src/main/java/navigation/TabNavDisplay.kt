package navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.navigationevent.NavigationEventTransitionState
import app.ui.widgets.SceneState

/**
 * Shows the current scene of a tab, animating between scenes of different keys; entries read the
 * animation through LocalNavAnimatedContentScope. Back on TV is a key press, not a gesture, so
 * [eventState] stays idle and no predictive back is drawn.
 */
@Composable
internal fun <T : Any> TabNavDisplay(
    sceneState: SceneState<T>,
    eventState: NavigationEventTransitionState,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(targetState = sceneState.currentScene, modifier = modifier, contentKey = { it.key }) { scene ->
        CompositionLocalProvider(LocalNavAnimatedContentScope provides this) { scene.content() }
    }
}
