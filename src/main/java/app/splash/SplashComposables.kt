package app.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.NavigationController
import app.status.NavigationComponent
import featureprovider.ScopedFeatureProvider
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.splash.tv.api.presentation.SplashDestination

object SplashComposables {
    /**
     * The start destination (MainActivity opens it unless a deeplink opens the menu directly).
     * The destination argument is ignored.
     */
    @JvmField
    val splashContent: @Composable (SplashDestination) -> Unit = {
        SplashScreen()
    }
}

/**
 * Hands on to the menu at once, as its only entry: the startup checks (forced update, onboarding,
 * first recommendation) run on the menu's showcase.
 */
@Composable
internal fun SplashScreen() {
    val context = LocalContext.current
    val provider = context as? ScopedFeatureProvider
        ?: error("Activity must implement ScopedFeatureProvider to show the splash. Got: $context")
    val navigator: NavigationController = remember(provider) {
        provider.getFeature(NavigationComponent::class).stackStore.navigator
    }
    LaunchedEffect(Unit) {
        navigator.dispatch(NavigationController.NavigationCommand.ClearAllBackStacks)
        navigator.navigate(MenuDestination)
    }
    Box(modifier = Modifier.fillMaxSize())
}
