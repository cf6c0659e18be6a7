package app.bririlin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item composables for the recommendation screen
 */
internal object ItemComposables {
    /**
     * The item index is not read, so every item renders the same header.
     */
    val itemLambda: @Composable LazyItemScope.(Int) -> Unit = {
        ScreenHeader()
    }
}
