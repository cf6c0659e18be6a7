package ui.snackbar

import androidx.compose.runtime.staticCompositionLocalOf
import app.install.data.AggregatorExecutorProvider
import app.install.data.PreApproveShownHandlerProvider

/**
 * Static locals: changing a provided value recomposes the whole subtree below it.
 */
internal val SnackbarPaddingLocal = staticCompositionLocalOf(AggregatorExecutorProvider(5))

internal val SnackbarSpacingLocal = staticCompositionLocalOf(PreApproveShownHandlerProvider(4))
