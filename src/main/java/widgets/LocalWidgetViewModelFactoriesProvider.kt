/*
 * Composition local that carries the widget view-model factories provider down the UI tree.
 */
package widgets

import androidx.compose.runtime.staticCompositionLocalOf
import common.WidgetViewModelFactoriesProvider

val LocalWidgetViewModelFactoriesProvider = staticCompositionLocalOf<WidgetViewModelFactoriesProvider> {
    // Reading it with no provider above throws.
    error("CompositionLocal LocalWidgetViewModelFactoriesProvider is not presented")
}
