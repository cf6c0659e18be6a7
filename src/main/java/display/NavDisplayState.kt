package display

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigationevent.NavigationEventTransitionState
import app.ui.widgets.Scene
import app.ui.widgets.SceneState

/** What a navigation display shows: its scenes, and the state of the back event. */
internal class NavDisplayState<T : Any>(
    val sceneState: SceneState<T>,
    val eventState: NavigationEventTransitionState,
)

/**
 * The scene [sceneStrategy] makes of [entries], and the scenes of the entries before it, earliest
 * first. [onBack] is handed to the strategy for scenes that close themselves.
 */
@Composable
internal fun <T : Any> rememberNavDisplayState(
    entries: List<NavEntry<T>>,
    onBack: () -> Unit,
    sceneStrategy: (List<NavEntry<T>>, () -> Unit) -> Scene<T>,
): NavDisplayState<T> = remember(entries, onBack, sceneStrategy) {
    val scene = sceneStrategy(entries, onBack)
    val previousScenes = ArrayList<Scene<T>>()
    var previousEntries = scene.previousEntries
    while (previousEntries.isNotEmpty()) {
        val previous = sceneStrategy(previousEntries, onBack)
        previousScenes.add(0, previous)
        previousEntries = previous.previousEntries
    }
    NavDisplayState(SceneState(ArrayList(entries), ArrayList(), scene, previousScenes), NavigationEventTransitionState.Idle)
}

/** Back leaves [currentScene]: [onBack] runs once for each of its entries. Off when nothing is before the scene. */
@Composable
fun <T : Any> EntriesBackHandler(entries: List<NavEntry<T>>, currentScene: Scene<T>, onBack: () -> Unit) {
    BackHandler(enabled = currentScene.previousEntries.isNotEmpty()) {
        repeat(entries.size - currentScene.previousEntries.size) { onBack() }
    }
}
