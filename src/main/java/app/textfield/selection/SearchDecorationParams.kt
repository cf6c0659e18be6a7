/*
 * Groups search field text, hint and icon slots; only the clear button is required, while right,
 * extra and voice may be null.
 */
package app.textfield.selection

import app.ui.buttons.CancelIconButton
import ui.search.SearchIconBase
import app.ui.search.SearchOverlayMode

internal data class SearchDecorationParams(
    val text: String,
    val hint: String,
    val right: SearchIconBase?,
    val extra: SearchIconBase?,
    val clear: CancelIconButton,
    val voice: SearchIconBase?,
    val loading: Boolean,
    val overlayMode: SearchOverlayMode
)
