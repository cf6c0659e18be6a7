/*
 * Holds one shared composable that shows OnboardingScreen for any onboarding destination it is
 * given.
 */
package app.ui.loadstate

import androidx.compose.runtime.Composable
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination

object OnboardingComposableSingletons {
    /**
     * JvmField exposes the lambda as a plain static field without a getter.
     */
    @JvmField val destinationContent: @Composable (OnboardingDestination) -> Unit = {
        OnboardingScreen()
    }
}
