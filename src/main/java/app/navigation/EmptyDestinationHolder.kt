/*
 * Holds the composable used for an EmptyBackStackDestination. It ignores the destination and draws
 * only an empty Box filling the available space.
 */
package app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.vk.store.lib.navigation.internal.EmptyBackStackDestination

internal object EmptyDestinationHolder {
    val emptyDestinationContent: @Composable (destination: EmptyBackStackDestination) -> Unit =
        { _ ->
            Box(
                modifier = Modifier.fillMaxSize()
            )
        }
}
