/*
 * Defines paired composable enter and exit hooks, which BorderedContainer calls in that order on
 * every render.
 */
package app.ui.components

import androidx.compose.runtime.Composable

sealed class TransitionSpec {
    @Composable
    abstract fun enter()

    @Composable
    abstract fun exit()

    /** Does nothing on enter or exit. */
    data object DefaultTransition : TransitionSpec() {
        @Composable
        override fun enter() {
        }

        @Composable
        override fun exit() {
        }

        // Overrides the data-object name in toString.
        override fun toString(): String = "Default"
    }
}
