package snackbarui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.snackbar.DismissableSnackbar
import ui.snackbar.SnackbarMessage
import ui.snackbar.SnackbarSpacingLocal

/**
 * The app's snackbar slot: shows the message the host delegate has on screen now (one at a time,
 * for its duration), nothing while there is none.
 */
@Composable
fun AppSnackbarHost(modifier: Modifier = Modifier) {
    val message = SnackbarSpacingLocal.current.currentVisuals as? SnackbarMessage ?: return
    DismissableSnackbar(message, onDismiss = { message.onDismiss?.invoke() }, modifier = modifier)
}
