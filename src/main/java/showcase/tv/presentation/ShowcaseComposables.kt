/*
 * Composable content for the showcase destination, which ignores its argument and renders
 * ShowcaseScreen.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composable
import ru.vk.store.feature.storeapp.showcase.tv.api.presentation.ShowcaseDestination

internal object ShowcaseComposables {
    val contentLambda: @Composable (ShowcaseDestination) -> Unit = {
        ShowcaseScreen()
    }
}
