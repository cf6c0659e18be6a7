/*
 * Draws a fixed-size TV button row that D-pad focus can reach. The row shows either a small loader
 * or an optional icon followed by one line of text. Its fill comes from an explicit color or,
 * failing that, from the palette by button type. Focus shows a themed border through
 * DpadClickableModifier.
 */
package app.ui.button2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.LocalPalette
import app.theme.LocalTypography
import app.theme.ThemeShapes
import app.ui.autofocus.autoFocus
import app.ui.dpad.dpadClickable
import app.ui.loader.Loader
import app.ui.loader.LoaderSize
import app.ui.loader.LoaderStyle
import app.ui.modifier.thenOptional
import app.ui.spacer.HorizontalGap
import app.ui.text.TextTone
import app.ui.text.ThemedText

import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType

@Composable
fun ColoredButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    containerColor: Color? = null,
    width: Dp = 265.dp,
    buttonType: ColoredButtonType = ColoredButtonType.PRIMARY,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    autoFocus: Boolean = false,
) {
    // An explicit containerColor wins; otherwise PRIMARY uses the accent surface and every other
    // type uses the secondary surface.
    val container = if (containerColor != null) {
        containerColor
    } else if (buttonType == ColoredButtonType.PRIMARY) {
        LocalPalette.current.surface.accent
    } else {
        LocalPalette.current.surface.secondary
    }
    // clip comes before background so the fill takes the button shape; padding is last, so it
    // insets only the content.
    Row(
        modifier = modifier
            .width(width)
            .alpha(if (!enabled && buttonType == ColoredButtonType.PRIMARY) 0.34f else 1f)
            .height(40.dp)
            .clip(ThemeShapes.button)
            .background(container, RectangleShape)
            .autoFocus(autoFocus)
            .thenOptional(null, ThenOptionalModifier)
            .dpadClickable(
                focusedModifier = DpadClickableModifier,
                role = Role.Button,
                onClick = { if (enabled) onClick() },
            )
            .padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loading replaces the icon and text entirely; the loader is cleared from semantics so
        // accessibility services do not announce it.
        if (isLoading) {
            Loader(
                modifier = Modifier.clearAndSetSemantics {},
                size = LoaderSize.Small,
                style = LoaderStyle.Inverse,
            )
        } else {
            // The 8dp gap is added only when an icon exists, so text-only buttons stay centered
            // without extra space.
            if (leadingIcon != null) {
                leadingIcon()
                HorizontalGap(8.dp)
            }
            ThemedText(
                text = text,
                tone = TextTone.OnAccent,
                style = LocalTypography.current.subheadline10,
                maxLines = 1,
            )
        }
    }
}
