/*
 * Wraps composable content so it can read a snackbar host state under SnackbarPaddingLocal, next
 * to any composition locals the caller passes in defs.
 */
package app.ui.compose2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import ui.snackbar.CmpSnackbarHostState
import ui.snackbar.SnackbarPaddingLocal
import ui.snackbar.SnackbarSpacingLocal

@SuppressLint("DiscouragedApi")
@Composable
fun renderItems(vararg defs: ProvidedValue<*>, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    val spacing = SnackbarSpacingLocal.current
    val context = LocalContext.current
    // remember has no keys, so the host state keeps its first scope, context and spacing even if
    // those locals later change.
    val hostState = remember { CmpSnackbarHostState(scope, context, spacing) }
    CompositionLocalProvider(*defs, SnackbarPaddingLocal provides hostState, content = content)
}
