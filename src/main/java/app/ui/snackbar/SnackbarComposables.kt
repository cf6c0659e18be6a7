/*
 * Renders a dismissable snackbar in Jetpack Compose from a SnackbarMessage. DismissableSnackbar
 * picks a SnackbarStyle from the message kind and wraps SnackbarContent in SnackbarSurface, a
 * frame that calls onDismiss when clicked anywhere. SnackbarContent lays out a row with an
 * optional leading visual from StartContent, a title with an optional subtitle, and an optional
 * ActionButton that runs the message's action and then onDismiss. The two built-in vector icons
 * are built on first use and stored in holder objects, so later compositions reuse them. NoIcon
 * and Empty messages must be kept away from StartContent, which throws for both.
 */
package app.ui.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconHolderB
import app.icons.IconHolderC
import app.image.rememberImage
import app.ui.button.TextButton
import app.compose.ui2.SpacerWidth
import app.ui.compose6.Text
import app.ui.icon.Icon
import app.ui.icon.IconTint
import ru.vk.store.lib.primitive.common.Url
import ui.snackbar.SnackbarMessage

/**
 * Draws the shaped, bordered, clickable frame shared by every snackbar. A null content gives an
 * empty frame. Modifier order matters: height and border come from the style, a click anywhere on
 * the box dismisses, and background comes after clip so the fill follows style.shape rather than
 * the rectangular bounds.
 */
@Composable
fun SnackbarSurface(
    style: SnackbarStyle,
    onDismiss: () -> Unit,
    modifier: Modifier,
    content: (@Composable () -> Unit)?
) {
    Box(
        modifier = modifier
            .height(style.height)
            .border(style.borderWidth, SnackbarColors.Default.borderColor, style.shape)
            .clickable(onClick = onDismiss)
            .clip(style.shape)
            .background(SnackbarColors.Default.backgroundColor)
    ) {
        // Only horizontal padding is applied here. Vertical spacing is left to the content, which
        // SnackbarContent adds through style.verticalPadding.
        Box(modifier = Modifier.padding(start = style.startPadding, end = style.endPadding)) {
            content?.invoke()
        }
    }
}

/**
 * Empty messages get an empty Large frame and never reach SnackbarContent, whose StartContent
 * would throw for them. Every other kind gets full content.
 */
@Composable
fun DismissableSnackbar(
    message: SnackbarMessage,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    when (message) {
        is SnackbarMessage.Empty -> {
            SnackbarSurface(SnackbarStyle.Large, onDismiss, modifier, null)
        }
        else -> {
            // Keyed on message, so the style is recomputed only when a new message arrives.
            // AsyncImage messages use Large, and every other non-Empty kind uses Regular.
            val style = remember(message) {
                if (message is SnackbarMessage.AsyncImage) SnackbarStyle.Large else SnackbarStyle.Regular
            }
            val colors = SnackbarColors.Default
            SnackbarSurface(style, onDismiss, modifier) {
                SnackbarContent(style, colors, message, onDismiss)
            }
        }
    }
}

/**
 * Expects a message that is not Empty. NoIcon is handled here by leaving out the leading slot.
 */
@Composable
fun SnackbarContent(
    style: SnackbarStyle,
    colors: SnackbarColors,
    message: SnackbarMessage,
    onDismiss: () -> Unit
) {
    val title = message.message
    val actionLabel = message.actionLabel
    val onActionClick = message.onActionClick
    Row {
        // This guard is required because StartContent throws for NoIcon. Both the icon and the
        // spacer after it are skipped, so the text starts flush with the padding.
        if (message !is SnackbarMessage.NoIcon) {
            StartContent(message, style)
            SpacerWidth(style.iconSpacing)
        }

        // The text column is centred vertically in the row and padded with the same vertical
        // padding as the icon box, so both line up.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = style.verticalPadding)
        ) {
            Text(
                text = title,
                style = style.titleStyle,
                color = colors.titleColor,
                maxLines = style.maxLines
            )
            // Only AsyncImage messages carry a description. Other kinds, or an AsyncImage whose
            // description is null, show just the title.
            val subtitle = (message as? SnackbarMessage.AsyncImage)?.description
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = style.subtitleTextStyle,
                    color = colors.subtitleColor,
                    maxLines = style.subtitleMaxLines
                )
            }
        }

        // The button appears only when both the label and the callback are present. A label
        // without a callback, or a callback without a label, shows no button.
        if (actionLabel != null && onActionClick != null) {
            ActionButton(
                text = actionLabel,
                onClick = onActionClick,
                style = style,
                colors = colors,
                onDismiss = onDismiss,
                modifier = Modifier.align(style.actionAlignment)
            )
        }
    }
}

/**
 * Puts the leading visual in a box sized by style.iconSize and aligned in the row by
 * style.iconAlignment. Positive and Critical draw a fixed 24 by 24 tinted vector, and AsyncImage
 * loads imageUrl clipped to style.imageShape. NoIcon and Empty throw IllegalStateException, so
 * callers must filter them out first.
 */
@Composable
fun RowScope.StartContent(
    message: SnackbarMessage,
    style: SnackbarStyle
) {
    Box(
        modifier = Modifier
            .padding(vertical = style.verticalPadding)
            .size(style.iconSize)
            .align(style.iconAlignment)
    ) {
        when (message) {
            is SnackbarMessage.Positive -> {
                // The vector is built lazily. If the holder's icon is still null, it is
                // constructed below and stored back, so each later composition reuses the same
                // ImageVector instead of rebuilding the paths.
                var icon = IconHolderC.icon
                if (icon == null) {
                    icon = ImageVector.Builder(
                        name = "CheckCircleOutline24",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.NonZero) {
                            moveTo(14.9636f, 9.2636f)
                            curveTo(15.315f, 8.9121f, 15.8849f, 8.9121f, 16.2364f, 9.2636f)
                            curveTo(16.5878f, 9.6151f, 16.5878f, 10.1849f, 16.2364f, 10.5364f)
                            lineTo(11.6364f, 15.1364f)
                            curveTo(11.2849f, 15.4879f, 10.715f, 15.4879f, 10.3636f, 15.1364f)
                            lineTo(7.7636f, 12.5364f)
                            curveTo(7.4121f, 12.1849f, 7.4121f, 11.6151f, 7.7636f, 11.2636f)
                            curveTo(8.1151f, 10.9121f, 8.6849f, 10.9121f, 9.0364f, 11.2636f)
                            lineTo(11.0f, 13.2272f)
                            lineTo(14.9636f, 9.2636f)
                            close()
                        }
                        // With EvenOdd fill, the area covered by both closed subpaths stays
                        // unfilled, so the second contour is cut out of the first.
                        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                            moveTo(12.0f, 2.1f)
                            curveTo(17.4671f, 2.1f, 21.9f, 6.5328f, 21.9f, 12.0f)
                            curveTo(21.9f, 17.4671f, 17.4671f, 21.9f, 12.0f, 21.9f)
                            curveTo(6.5328f, 21.9f, 2.1f, 17.4671f, 2.1f, 12.0f)
                            curveTo(2.1f, 6.5328f, 6.5328f, 2.1f, 12.0f, 2.1f)
                            close()
                            moveTo(12.0f, 3.9f)
                            curveTo(7.526f, 3.9f, 3.9f, 7.526f, 3.9f, 12.0f)
                            curveTo(3.9f, 16.474f, 7.526f, 20.1f, 12.0f, 20.1f)
                            curveTo(16.474f, 20.1f, 20.1f, 16.474f, 20.1f, 12.0f)
                            curveTo(20.1f, 7.526f, 16.474f, 3.9f, 12.0f, 3.9f)
                            close()
                        }
                    }.build()
                    IconHolderC.icon = icon
                }
                Icon(
                    icon = icon,
                    tint = IconTint.Positive
                )
            }
            is SnackbarMessage.Critical -> {
                // Uses the same lazy build-and-store pattern as the Positive branch, with
                // IconHolderB as the holder and a Negative tint.
                var icon = IconHolderB.icon
                if (icon == null) {
                    icon = ImageVector.Builder(
                        name = "BlockOutline24",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f
                    ).apply {
                        // With EvenOdd fill, the three closed contours overlap, and areas inside
                        // an even number of them stay empty. This lets the inner shapes cut out of
                        // the outer one.
                        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                            moveTo(2.1f, 12.0f)
                            curveTo(2.1f, 6.5324f, 6.5324f, 2.1f, 12.0f, 2.1f)
                            curveTo(17.4676f, 2.1f, 21.9f, 6.5324f, 21.9f, 12.0f)
                            curveTo(21.9f, 17.4676f, 17.4676f, 21.9f, 12.0f, 21.9f)
                            curveTo(6.5324f, 21.9f, 2.1f, 17.4676f, 2.1f, 12.0f)
                            close()
                            moveTo(12.0f, 3.9f)
                            curveTo(16.4735f, 3.9f, 20.1f, 7.5265f, 20.1f, 12.0f)
                            curveTo(20.1f, 13.9125f, 19.4372f, 15.6702f, 18.3287f, 17.0559f)
                            lineTo(6.9441f, 5.6713f)
                            curveTo(8.3298f, 4.5628f, 10.0875f, 3.9f, 12.0f, 3.9f)
                            close()
                            moveTo(3.9f, 12.0f)
                            curveTo(3.9f, 16.4735f, 7.5265f, 20.1f, 12.0f, 20.1f)
                            curveTo(13.9125f, 20.1f, 15.6702f, 19.4372f, 17.0559f, 18.3287f)
                            lineTo(5.6713f, 6.9441f)
                            curveTo(4.5628f, 8.3298f, 3.9f, 10.0875f, 3.9f, 12.0f)
                            close()
                        }
                    }.build()
                    IconHolderB.icon = icon
                }
                Icon(
                    icon = icon,
                    tint = IconTint.Negative
                )
            }
            is SnackbarMessage.AsyncImage -> {
                // The image URL is wrapped in Url before loading. The null contentDescription
                // marks the image as decorative for accessibility services.
                Image(
                    painter = rememberImage(Url(message.imageUrl)),
                    contentDescription = null,
                    modifier = Modifier.clip(style.imageShape)
                )
            }
            is SnackbarMessage.NoIcon -> {
                // Not reachable through SnackbarContent, which skips StartContent for NoIcon. It
                // is hit only when StartContent is called directly with such a message.
                throw IllegalStateException("SnackbarContent.NoIcon doesn't have start content")
            }
            is SnackbarMessage.Empty -> {
                // Not reachable through DismissableSnackbar, which sends Empty messages to an
                // empty surface without content.
                throw IllegalStateException("SnackbarContent.Custom doesn't have start content")
            }
        }
    }
}

/**
 * Wraps TextButton in a Box so the caller's modifier, such as the row alignment from
 * style.actionAlignment, applies to the button.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    style: SnackbarStyle,
    colors: SnackbarColors,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier) {
        // The click handler runs the message's action first and then onDismiss, so tapping the
        // action also closes the snackbar. Keying remember on both callbacks keeps one lambda
        // instance across recompositions until either callback changes.
        TextButton(
            text = text,
            onClick = remember(onClick, onDismiss) {
                {
                    onClick()
                    onDismiss()
                }
            },
            palette = colors.actionColor,
            form = style.buttonStyle
        )
    }
}
