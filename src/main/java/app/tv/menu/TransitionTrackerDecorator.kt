/*
 * Wraps navigation entries so that each entry's transition running state is reported to a
 * callback.
 */
package app.tv.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.LocalNavAnimatedContentScope

// Reports whether the transition of the decorated entry is currently running.
@Composable
fun rememberTransitionTrackerDecorator(onTransitionStateChange: (Boolean) -> Unit): NavEntryDecorator<NavKey> =
    remember(onTransitionStateChange) {
        // LaunchedEffect restarts only when isRunning flips, so the callback gets one call per
        // change: true when an animation starts and false when it ends.
        NavEntryDecorator { entry ->
            val inProgress = LocalNavAnimatedContentScope.current.transition.isRunning
            LaunchedEffect(inProgress) {
                onTransitionStateChange(inProgress)
            }
            entry.Content()
        }
    }
