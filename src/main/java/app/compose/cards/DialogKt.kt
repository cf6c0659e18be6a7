/*
 * Builds a centered dialog on top of BaseSheetFragment. Dialog sets the width, shape and colors
 * and draws the title and message as centered theme text. showConfirmDialog fills the content slot
 * with up to two full-width buttons that call back into the caller.
 */
package app.compose.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.theme.ThemeShapes
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.button2.ColoredButton
import app.ui4.BaseSheetFragment
import androidx.compose.ui.window.DialogProperties
import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType

@Composable
fun Dialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The title and subtitle read palette and typography from the composition locals. The sheet is
    // fixed at 340 dp wide, with the dialog shape, the primary background and a transparent color.
    BaseSheetFragment(
        onDismissRequest = onDismissRequest,
        actionContent = {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                // Caller content goes in a full-width column inset 24 dp on each side.
                content()
            }
        },
        modifier = Modifier.width(340.dp),
        title = {
            val colors = LocalPalette.current
            val types = LocalTypography.current
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = colors.text.primary,
                textAlign = TextAlign.Center,
                style = types.subheadline10
            )
        },
        subtitle = {
            val colors = LocalPalette.current
            val types = LocalTypography.current
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = colors.text.secondary,
                textAlign = TextAlign.Center,
                style = types.body30
            )
        },
        ThemeShapes.dialog,
        LocalPalette.current.background.primary,
        Color.Transparent,
        DialogProperties()
    )
}

@Composable
fun showConfirmDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    confirmText: String? = null,
    dismissText: String?,
    onConfirm: () -> Unit = {}
) {
    // The dismiss button reuses onDismissRequest, so tapping it runs the same callback as
    // dismissing the sheet; only the confirm button calls onConfirm.
    Dialog(title, message, onDismissRequest) {
        if (confirmText != null)
            ColoredButton(confirmText, onConfirm, Modifier.fillMaxWidth(), autoFocus = true)
        // The 8 dp gap appears only between two buttons, and the 24 dp bottom gap only when at
        // least one button exists. With confirmText null and dismissText set, the column holds one
        // secondary button and then 24 dp.
        if (confirmText != null && dismissText != null)
            SpacerHeight(8)
        if (dismissText != null)
            ColoredButton(dismissText, onDismissRequest, Modifier.fillMaxWidth(), buttonType = ColoredButtonType.SECONDARY)
        if (confirmText != null || dismissText != null)
            SpacerHeight(24)
    }
}
