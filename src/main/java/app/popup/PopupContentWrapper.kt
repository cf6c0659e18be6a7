/*
 * Renders the popup content with LocalPopupVisible set to true, so composables inside the popup
 * read that they are in a visible popup.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState

@Composable
internal fun PopupContentWrapper(
    popupState: PopupState,
    contentState: MutableState<@Composable () -> Unit>,
) {
    val popupContentSection = @Composable {
        PopupContentLambda(
            popupState = popupState,
            contentState = contentState
        )
    }

    CompositionLocalProvider(LocalPopupVisible provides true, content = popupContentSection)
}
