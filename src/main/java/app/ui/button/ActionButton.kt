/*
 * Builds clickable Compose buttons whose look comes from a ButtonPalette and a ButtonSize.
 * TextButton fills in defaults and forwards to IconButton, which puts its side content and label
 * into ProgressButton. ProgressButton draws the background, click handling and accessibility
 * label, then lays the content out through ButtonContainer. ButtonState is checked at each layer,
 * and only EnabledState forwards clicks, keeps the caller's description and uses the enabled text
 * color.
 */
package app.ui.button

import android.annotation.SuppressLint
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.util.colorSwatch
import storeapp.details.mapping.ResourceStringProvider
import ru.vk.store.tv.R

/**
 * Base button that the other buttons in this file render through.
 */
@Composable
fun ProgressButton(
    contentDescription: String,
    onClick: () -> Unit,
    palette: ButtonPalette,
    form: ButtonSize,
    state: ButtonState,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    indication: Indication,
    content: @Composable RowScope.() -> Unit
) {
    // Read on every composition; this string becomes the accessibility label whenever the state is
    // anything other than EnabledState.
    val progressDescription = ResourceStringProvider.getStringResource(
        R.string.accessibility_button_progress_description
    )
    // Click handler used while the button is not enabled.
    val noOpClick: () -> Unit = remember { {} }

    // The palette's ripple color is handed to colorSwatch, which wraps the whole Box, so one
    // palette feeds both this color and the background below.
    colorSwatch(palette.getRippleColor()) {
        // Modifier order matters here: background and clickable come before padding, so both the
        // drawn shape and the click area include the padding.
        Box(
            modifier = modifier
                .semantics {
                    // Example: with DisabledState a screen reader hears the progress string
                    // instead of the caller's text, matching the switch to the no-op click handler
                    // below.
                    this.contentDescription =
                        if (state == ButtonState.EnabledState) contentDescription else progressDescription
                }
                .background(palette.getBackground(), form.getShape())
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = if (state == ButtonState.EnabledState) onClick else noOpClick
                )
                .padding(horizontal = form.getHorizontalPadding(), vertical = form.getVerticalPadding()),
            contentAlignment = Alignment.Center
        ) {
            // Side content is passed as null because IconButton already composes it inside
            // content, so it still lands in this same Row.
            ButtonContainer(form = form, sideContent = null, content = content)
        }
    }
}

/**
 * Text button with a default palette, state and interaction handling.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = text,
    palette: ButtonPalette = DefaultPalette,
    form: ButtonSize,
    state: ButtonState = ButtonState.EnabledState,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication = ripple()
) {
    // Delegates with no side content, so only the text is shown; contentDescription defaults to
    // the text itself.
    IconButton(
        text = text,
        onClick = onClick,
        contentDescription = contentDescription,
        palette = palette,
        form = form,
        state = state,
        interactionSource = interactionSource,
        indication = indication,
        sideContent = null,
        modifier = modifier
    )
}

/**
 * Shared button row: optional side content followed by the main content.
 */
@Composable
fun ButtonContainer(
    form: ButtonSize,
    modifier: Modifier = Modifier,
    sideContent: (@Composable RowScope.() -> Unit)?,
    content: @Composable RowScope.() -> Unit
) {
    // The size's icon spacing is used as the gap between children; with MediumSize a side icon and
    // the label end up 4.dp apart.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(form.getIconSize()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Side content gets the RowScope receiver and is composed before content, which places it
        // first in the row's start-to-end order.
        sideContent?.invoke(this)
        content()
    }
}

/**
 * Button that shows [text] after the optional [sideContent].
 */
@Composable
fun IconButton(
    text: String,
    onClick: () -> Unit,
    contentDescription: String,
    palette: ButtonPalette,
    form: ButtonSize,
    state: ButtonState,
    interactionSource: MutableInteractionSource,
    indication: Indication,
    sideContent: (@Composable RowScope.() -> Unit)?,
    modifier: Modifier
) {
    // The side content goes inside the content lambda rather than through ButtonContainer's
    // sideContent, so it shares the Row and the spacedBy gap with the label.
    ProgressButton(
        contentDescription = contentDescription,
        onClick = onClick,
        palette = palette,
        form = form,
        state = state,
        modifier = modifier,
        interactionSource = interactionSource,
        indication = indication
    ) {
        sideContent?.invoke(this)
        BasicText(
            text = text,
            style = form.getTextStyle().copy(
                color = if (state == ButtonState.EnabledState) {
                    // The enabled color is used only for EnabledState; any other state falls
                    // through to the disabled color below.
                    palette.getContentColor()
                } else {
                    palette.getDisabledContentColor()
                }
            )
        )
    }
}
