/*
 * SnackbarPaddingLocal carries the host state and throws if it is read without a provider.
 * SnackbarSpacingLocal defaults to a new SnackbarHostDelegate.
 */
package ui.snackbar

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui5.SnackbarHostDelegate

internal val SnackbarPaddingLocal = staticCompositionLocalOf<CmpSnackbarHostState> { error("No LouisSnackbarHostState provided!") }

internal val SnackbarSpacingLocal = staticCompositionLocalOf { SnackbarHostDelegate() }
