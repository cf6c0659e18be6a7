package app.autoupdate.tv

import androidx.compose.runtime.Composable
import ru.vk.store.feature.installedapp.update.tv.api.presentation.AutoUpdateDestination

/**
 * The destination argument is ignored, so every `AutoUpdateDestination` renders the same screen.
 */
val AutoUpdateDestination.contentLambda: @Composable ((AutoUpdateDestination) -> Unit)
    @Composable
    get() = { AutoUpdateScreen() }
