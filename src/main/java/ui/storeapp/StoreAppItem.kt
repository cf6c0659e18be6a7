/*
 * Lays out a fixed 128 dp card as a column: an 80 dp icon box with an optional badge, an 8 dp gap,
 * and the name on one line. hasPair drives both the check badge and the selected semantics. With
 * the Checkbox role, screen readers announce the card as a checked or unchecked box rather than a
 * plain button. The palette and one rounded shape are shared by the focus outline and the icon
 * clip, so their corners match.
 */
package ui.storeapp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.icons.DoneIconHolder
import app.image.rememberImage
import app.theme.ThemeProvider
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import app.ui.dpad.dpadClickable
import app.ui.icon.Icon
import app.ui.icon.IconTint
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * A recommended app's card: its icon with a check mark while the app is picked (hasPair), and its
 * name below. A click (centre key or touch) calls onItemClick; the focused card gets an outline.
 */
@Composable
fun StoreAppItem(
    item: StoreApp,
    hasPair: Boolean,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val palette = ThemeProvider.LocalPalette.current
    // One 20 dp shape serves both the card's focus outline and the icon's clip.
    val shape = RoundedCornerShape(20.dp)
    // The 8 dp top padding comes inside the 128 dp size. That leaves 120 dp for the 80 dp icon,
    // the 8 dp gap and the name.
    Column(
        modifier = modifier
            .size(128.dp)
            .padding(top = 8.dp)
            .semantics { selected = hasPair }
            .dpadClickable(
                focusedModifier = { border(2.dp, palette.stroke.accent, shape) },
                role = Role.Checkbox,
                onClick = onItemClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box is exactly the icon's size, so the badge aligned TopEnd overlaps the icon's
        // top-right corner.
        Box(modifier = Modifier.size(80.dp)) {
            // The description is null because the name below already labels the card. The
            // background comes after the clip, so the secondary surface colour fills only the
            // rounded shape behind the image.
            Image(
                painter = rememberImage(item.iconUrl),
                contentDescription = null,
                modifier = Modifier.size(80.dp).clip(shape).background(palette.surface.secondary),
            )
            if (hasPair) {
                // A 24 dp circle in the primary background colour sets the positive-tinted check
                // apart from the icon beneath it.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(24.dp)
                        .background(palette.background.primary, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(icon = DoneIconHolder.getDoneIcon(), tint = IconTint.Positive)
                }
            }
        }
        SpacerHeight(8.dp)
        // The name is cut to one line, so long names cannot push the card past its fixed 128 dp
        // height.
        Text(
            text = item.name,
            color = ColorSpec.PrimaryColor,
            style = ThemeProvider.LocalTypography.current.caption10,
            maxLines = 1,
        )
    }
}
