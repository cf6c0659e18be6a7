/*
 * Draws a menu-style row that reacts to D-pad focus. The row is a weighted text label with an
 * optional trailing icon. The caller owns the focus and selection state: onFocus reports focus
 * changes, and isFocused and isSelected feed back in to choose colors. A background is drawn only
 * when the row is selected or focused.
 */
package app.ui.button2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.autofocus.autoFocus
import app.ui.dpad.dpadClickable
import app.ui.focus.onFocused
import app.ui.modifier.thenOptional
import app.ui.text.TextTone
import app.ui.text.ThemedText

@Composable
fun FocusableButton(
    text: String,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    isFocused: Boolean,
    isSelected: Boolean,
    autoFocus: Boolean,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
) {
    // Selected takes precedence over focused. Both colors are animated; with neither state, the
    // row gets no background color.
    val backgroundColor: Color? = if (isSelected) {
        animateColorAsState(LocalPalette.current.surface.selected).value
    } else if (isFocused) {
        animateColorAsState(LocalPalette.current.surface.focused).value
    } else {
        null
    }
    Row(
        modifier = modifier
            .width(214.dp)
            .height(36.dp)
            .clip(MaterialTheme.shapes.small)
            .thenOptional(backgroundColor, ColorModifier)
            .onFocused(onFocus)
            .autoFocus(autoFocus)
            .dpadClickable(
                focusedModifier = null,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val spacing = 8.dp
        // weight(1f) lets the text take the space left over, which pushes the icon to the end of
        // the row.
        ThemedText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(spacing),
            tone = if (isSelected) TextTone.Selected else TextTone.Default,
            style = LocalTypography.current.button,
            maxLines = 1,
        )
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = spacing)
                    .padding(end = spacing)
                    .size(20.dp),
                tint = if (isSelected) {
                    LocalPalette.current.content.selected
                } else {
                    LocalPalette.current.content.primary
                },
            )
        }
    }
}
