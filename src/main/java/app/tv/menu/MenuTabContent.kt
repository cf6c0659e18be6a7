package app.tv.menu

import androidx.compose.runtime.Composable
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination

object MenuTabContent {
    /**
     * The menu container's own content: the TV menu screen with its tabs. The destination argument
     * is ignored.
     */
    @JvmField
    val content: @Composable (MenuDestination) -> Unit = {
        MenuTvScreen()
    }
}
