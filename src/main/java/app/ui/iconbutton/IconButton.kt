/*
 * Lays out an icon-only button from a size preset and a colour pair. The preset gives the shape,
 * paddings and icon size, and the colours give the fill and the tint. The outer size is the icon
 * size plus the paddings.
 */
package app.ui.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import ui.iconbutton.ButtonColors
import ui.iconbutton.IconButtonSize

/**
 * A button that shows only [icon], tinted with the colours' content colour on their container
 * colour, in the size's shape and paddings.
 */
@Composable
fun IconButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonColors.Constant,
    size: IconButtonSize = IconButtonSize.Default,
) {
    // Order matters here. Clip comes before background so the fill follows the shape. Clickable
    // comes after clip so its ripple stays inside the shape, and before padding so the whole
    // padded area takes clicks.
    Box(
        modifier = modifier
            .clip(size.shape)
            .background(colors.containerColor)
            .clickable(onClick = onClick)
            .padding(horizontal = size.horizontalPadding, vertical = size.verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Clickable merges its children's semantics, so this description names the whole button.
        // Null leaves the button unnamed.
        Image(
            painter = rememberVectorPainter(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(size.iconSize),
            colorFilter = ColorFilter.tint(colors.contentColor),
        )
    }
}
