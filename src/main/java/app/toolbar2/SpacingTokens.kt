/*
 * Defines three spacing scales as window-size-aware providers, each returning a larger Dp value
 * for the compact, medium and expanded tokens in turn.
 */
package app.toolbar2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.windowsize.WindowSizeAwareProvider

object SpacingTokens {
    /**
     * Smallest scale, giving 8, 12 and 20 dp for compact, medium and expanded.
     */
    val compactSpacing = object : WindowSizeAwareProvider<Dp> {
        @Composable
        override fun compactToken() = 8.dp

        @Composable
        override fun mediumToken() = 12.dp

        @Composable
        override fun expandedToken() = 20.dp
    }

    /**
     * Private, so it can be used only inside this object; it gives 12, 16 and 24 dp.
     */
    private val mediumSpacing = object : WindowSizeAwareProvider<Dp> {
        @Composable
        override fun compactToken() = 12.dp

        @Composable
        override fun mediumToken() = 16.dp

        @Composable
        override fun expandedToken() = 24.dp
    }

    /**
     * Largest scale, giving 20, 24 and 32 dp.
     */
    val regularSpacing = object : WindowSizeAwareProvider<Dp> {
        @Composable
        override fun compactToken() = 20.dp

        @Composable
        override fun mediumToken() = 24.dp

        @Composable
        override fun expandedToken() = 32.dp
    }
}
