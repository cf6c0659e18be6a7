/*
 * Declares a composable render contract that takes a modifier, a TopBarMode and a boolean flag,
 * and nests three implementations of it. Callers pick an implementation object and call render
 * from composition, since each render is marked Composable.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ButtonRenderer {
    @Composable
    abstract fun render(modifier: Modifier, size: TopBarMode, variant: Boolean)

    class PrimaryRenderer : ButtonRenderer {
        @Composable
        override fun render(modifier: Modifier, size: TopBarMode, variant: Boolean) {
        }
    }
    class SecondaryRenderer : ButtonRenderer {
        @Composable
        override fun render(modifier: Modifier, size: TopBarMode, variant: Boolean) {
        }
    }
    class TertiaryRenderer : ButtonRenderer {
        @Composable
        override fun render(modifier: Modifier, size: TopBarMode, variant: Boolean) {
        }
    }
}
