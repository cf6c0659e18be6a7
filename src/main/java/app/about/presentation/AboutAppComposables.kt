/*
 * Exposes a composable entry that ignores its destination argument and shows the about screen.
 */
package app.about.presentation

import androidx.compose.runtime.Composable
import ru.vk.store.feature.about.tv.api.presentation.AboutAppDestination

object AboutAppComposables {

    @JvmField val aboutAppContent: @Composable (AboutAppDestination) -> Unit =
        @Composable {
            AboutAppScreen()
        }
}
