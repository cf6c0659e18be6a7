/*
 * Composition local that carries the view-model factories provider down the UI tree.
 */
package viewmodels

import androidx.compose.runtime.staticCompositionLocalOf
import common.ViewModelFactoriesProvider

val LocalViewModelFactoriesProvider = staticCompositionLocalOf<ViewModelFactoriesProvider> {
    // Reading it with no provider above throws.
    error("CompositionLocal LocalViewModelFactoriesProvider is not presented")
}
