/*
 * Lets callers show snackbars without suspending. Each helper builds a SnackbarMessage, and show
 * launches a coroutine in the given scope that passes it to the delegate.
 */
package ui.snackbar

import android.content.Context
import app.ui5.SnackbarHostDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CmpSnackbarHostState(
    private val scope: CoroutineScope,
    internal val context: Context,
    private val hostState: SnackbarHostDelegate,
) {

    fun show(message: SnackbarMessage) {
        // show returns before the delegate has shown anything, because the delegate call runs
        // inside the launched coroutine.
        scope.launch {
            hostState.show(message)
        }
    }

    fun showPositive(text: String) = show(
        SnackbarMessage.Positive(text)
    )

    fun showCritical(text: String) = show(
        SnackbarMessage.Critical(text)
    )

    fun showAsyncImage(
        url: String,
        message: String,
        description: String?,
    ) = show(
        SnackbarMessage.AsyncImage(
            url,
            message,
            description
        )
    )
}
