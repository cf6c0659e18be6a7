/*
 * Exposes, as a JVM field, a composable lambda that renders BririLinScreen for a
 * FirstRecommendationDestination without reading the destination.
 */
package app.bririlin

import androidx.compose.runtime.Composable
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination

/**
 * Screen composables for the recommendation screen
 */
internal object ScreenComposables {
    @JvmField val screenLambda: @Composable (FirstRecommendationDestination) -> Unit = { destination ->
        BririLinScreen()
    }
}
