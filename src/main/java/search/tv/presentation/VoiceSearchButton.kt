/*
 * Shows an icon button for voice search, building its vector icon on first use and keeping it in
 * VoiceIcons for later calls. The icon has two filled paths of one color. The button uses the
 * palette surface as background, no background padding and a localized content description.
 */
package search.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.VoiceIcons
import app.theme.LocalPalette
import ui.iconbutton.ButtonColors
import app.ui.iconbutton.IconButton
import ui.iconbutton.IconButtonSize
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import ru.vk.store.tv.R

/**
 * The cache is checked on every composition: when cachedVoiceOutline24 is null the vector is built
 * and stored, otherwise the stored instance is reused and no paths are built.
 */
@Composable
fun VoiceSearchButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The icon is built once and cached.
    val icon = VoiceIcons.cachedVoiceOutline24 ?: ImageVector.Builder(
        name = "VoiceOutline24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // EvenOdd fill cuts the second closed contour, starting at 15.2,7, out of the first, so
        // the shape is hollow instead of solid.
        path(fill = SolidColor(Color(0xFF222222)), pathFillType = PathFillType.EvenOdd) {
            // Coordinates are viewport units; a 24 by 24 viewport drawn at 24dp makes one unit
            // equal 1dp.
            moveTo(7f, 7f)
            // Each curveTo takes two control points then an end point, here going from 7,7 to 12,2
            // through 7,4.2386 and 9.2386,2.
            curveTo(7f, 4.2386f, 9.2386f, 2f, 12f, 2f)
            curveTo(14.7614f, 2f, 17f, 4.2386f, 17f, 7f)
            // verticalLineTo keeps x at 17 and moves only y.
            verticalLineTo(11.2f)
            curveTo(17f, 13.9614f, 14.7614f, 16.2f, 12f, 16.2f)
            curveTo(9.2386f, 16.2f, 7f, 13.9614f, 7f, 11.2f)
            verticalLineTo(7f)
            close()
            moveTo(15.2f, 7f)
            verticalLineTo(11.2f)
            curveTo(15.2f, 12.9673f, 13.7673f, 14.4f, 12f, 14.4f)
            curveTo(10.2327f, 14.4f, 8.8f, 12.9673f, 8.8f, 11.2f)
            verticalLineTo(7f)
            curveTo(8.8f, 5.2327f, 10.2327f, 3.8f, 12f, 3.8f)
            curveTo(13.7673f, 3.8f, 15.2f, 5.2327f, 15.2f, 7f)
            close()
        }
        // Default nonzero fill is enough, as this path is one closed contour.
        path(fill = SolidColor(Color(0xFF222222))) {
            moveTo(4.9066f, 14f)
            curveTo(5.275f, 14f, 5.6056f, 14.2154f, 5.7905f, 14.5341f)
            curveTo(7.0279f, 16.6676f, 9.3757f, 18.2f, 11.9999f, 18.2f)
            curveTo(14.6253f, 18.2f, 16.9828f, 16.6663f, 18.221f, 14.5313f)
            curveTo(18.4049f, 14.2143f, 18.7338f, 14f, 19.1003f, 14f)
            curveTo(19.7569f, 14f, 20.2101f, 14.6529f, 19.8958f, 15.2293f)
            curveTo(18.5093f, 17.7719f, 15.9024f, 19.6381f, 12.9001f, 19.9529f)
            verticalLineTo(22.1f)
            curveTo(12.9001f, 22.5971f, 12.4972f, 23f, 12.0001f, 23f)
            curveTo(11.5031f, 23f, 11.1001f, 22.5971f, 11.1001f, 22.1f)
            verticalLineTo(19.953f)
            curveTo(8.1001f, 19.6385f, 5.4949f, 17.7751f, 4.1075f, 15.2355f)
            curveTo(3.791f, 14.6563f, 4.2466f, 14f, 4.9066f, 14f)
            // Closing joins back to the start at 4.9066,14.
            close()
        }
    }.build().also { VoiceIcons.cachedVoiceOutline24 = it }

    // The button's own onClick handles the press; the modifier's clickable calls the same handler.
    IconButton(
        icon = icon,
        contentDescription = stringResource(R.string.search_tv_voice_content_description),
        onClick = onClick,
        modifier = modifier.clickable { onClick() },
        colors = ButtonColors.Custom(
            base = ButtonColors.Constant,
            customBackground = LocalPalette.current.surface.surface,
        ),
        size = IconButtonSize.Custom(customBackgroundPadding = 0.dp),
    )
}
