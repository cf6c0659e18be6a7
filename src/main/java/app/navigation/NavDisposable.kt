/*
 * Disposal hook for a Compose effect that unbinds a navigation controller.
 */
package app.navigation

import logging.AppLogger
import androidx.compose.runtime.DisposableEffectResult

/**
 * Releases the navigator's bound state and its saved state provider.
 */
class NavDisposable(val navigator: NavigationController) : DisposableEffectResult {
    override fun dispose() {
        AppLogger.tag("NAVIGATION_SAFE_TAG")
        AppLogger.d("unbind")
        // This runs before the owner is set to null, because the registry is reached through the
        // owner. When nothing is bound, the safe calls skip it.
        navigator.savedStateRegistryOwner?.savedStateRegistry?.unregisterSavedStateProvider("nested_navigation")
        navigator.navState = null
        navigator.savedStateRegistryOwner = null
    }
}
