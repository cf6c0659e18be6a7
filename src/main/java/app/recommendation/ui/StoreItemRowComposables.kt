/*
 * Supplies a LazyItemScope item lambda that ignores its index and draws
 * ScreenComposables.Placeholder.
 */
package app.recommendation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object StoreItemRowComposables {
    val itemRowLambda: @Composable LazyItemScope.(index: Int) -> Unit = {
        ScreenComposables.Placeholder()
    }
}
