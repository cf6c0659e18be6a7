/*
 * Composition local for the activity's block-factory source; reading it with no provider above
 * throws.
 */
package blockslocals

import androidx.compose.runtime.staticCompositionLocalOf
import blocks.ComposedBlockFactoriesProvider

val LocalComposedBlockFactoriesProvider = staticCompositionLocalOf<ComposedBlockFactoriesProvider> {
    error("CompositionLocal LocalComposedBlockFactoriesProvider is not presented")
}
