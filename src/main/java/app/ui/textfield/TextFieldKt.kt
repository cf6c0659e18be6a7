/*
 * Builds a filled, bordered text field row with optional leading and trailing icons, an optional
 * label above it and optional supporting text below it, all merged into one accessibility node.
 * textFieldWithLabel turns a plain label string into the field's placeholder and hands everything
 * else to textFieldLayout. textFieldLayout reads sizes, shape and text styles through the private
 * TextFieldStyle helpers at the end, and colors from TextFieldColors, animating them as the
 * enabled and focus states change. Focus comes from one shared interactionSource, the same one
 * handed to TextFieldBox, and every edit passes through the TextTransformation before the caller
 * sees it.
 */
package app.ui.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.ui.modifier.thenOptional
import app.ui.theme.ProvideContentColorTextStyle

/**
 * Entry point that shows the label only as a placeholder; the default interactionSource is
 * remembered, so it survives recomposition at the same call site.
 */
@Composable
fun textFieldWithLabel(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    label: String?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    style: TextFieldStyle,
    colors: TextFieldColors,
    singleLine: Boolean,
    transformation: TextTransformation = TextTransformation.None
) {
    // Caps how many lines the placeholder text may wrap to.
    val labelMaxLines = style.labelMaxLines()
    // The label text is shown inside the field as its placeholder
    val placeholder: (@Composable () -> Unit)? =
        label?.let { { Text(text = it, maxLines = labelMaxLines) } }
    // Null is passed for both the composable label and the supporting text, so along this path the
    // layout draws no label above the field and no supporting text below it.
    textFieldLayout(
        value,
        onValueChange,
        modifier,
        enabled,
        null,
        null,
        placeholder,
        interactionSource,
        leadingIcon,
        trailingIcon,
        visualTransformation,
        keyboardOptions,
        keyboardActions,
        style,
        colors,
        singleLine,
        transformation
    )
}


/**
 * Lays out the optional label, the decorated input row and the optional supporting text in a
 * column, choosing colors from the enabled and focus states.
 */
@Composable
fun textFieldLayout(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    interactionSource: MutableInteractionSource,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    style: TextFieldStyle,
    colors: TextFieldColors,
    singleLine: Boolean,
    transformation: TextTransformation
) {
    val supportingTextColors = SupportingTextColors(colors)
    // Merging descendants makes the label, input and supporting text read as a single node to
    // accessibility services.
    Column(modifier = modifier.semantics(mergeDescendants = true) {}) {
        if (label != null) {
            val labelFocused by interactionSource.collectIsFocusedAsState()
            // Disabled wins over focus: a disabled field that still holds focus gets the disabled
            // label color, not the focused one.
            val labelColor by animateColorAsState(
                if (!enabled) {
                    colors.disabledLabelColor()
                } else if (labelFocused) {
                    colors.focusedLabelColor()
                } else {
                    colors.unfocusedLabelColor()
                }
            )
            // The label composable is drawn with the animated color and the label text style
            // provided as the current content color and style.
            styledText(label, labelColor, style.labelTextStyle(), value.text)
            SpacerHeight(style.labelSpacing())
        }
        // The minimum width is Dp.Unspecified, so only the minimum height takes effect.
        val minSizeModifier = Modifier.defaultMinSize(style.minWidth(), style.minHeight())
        val containerColor by animateColorAsState(
            if (enabled) {
                colors.containerColor()
            } else {
                colors.disabledContainerColor()
            }
        )
        val backgroundModifier = minSizeModifier.background(containerColor, style.shape())
        val borderWidth = style.borderWidth()
        val focused by interactionSource.collectIsFocusedAsState()
        val borderColor by animateColorAsState(
            if (!enabled) {
                colors.disabledBorderColor()
            } else if (focused) {
                colors.focusedBorderColor()
            } else {
                colors.unfocusedBorderColor()
            }
        )
        // Background, border and clip all use the same shape; the clip comes last, so the icons
        // and the input box are cut to that shape.
        Row(
            modifier = backgroundModifier
                .border(borderWidth, borderColor, style.shape())
                .clip(style.shape()),
            verticalAlignment = if (style.maxLines(currentComposer) == 1) {
                Alignment.CenterVertically
            } else {
                Alignment.Top
            }
        ) {
            leadingIcon?.invoke()
            // Keyed on both inputs, so the wrapper is rebuilt only when the callback or
            // transformation changes, and the caller only ever receives the transformed value.
            val transformedOnValueChange = remember(onValueChange, transformation) {
                { newValue: TextFieldValue -> onValueChange(transformation.transform(newValue)) }
            }
            // The tag value given here is null.
            val tagModifier = Modifier.thenOptional<String>(null) { testTag(it) }
            val paddingTop = style.paddingTop()
            val paddingBottom = style.paddingBottom()
            // With a leading icon the field uses its own start padding, so the text sits at a
            // different distance from the icon than from a bare edge.
            val paddingStart = if (leadingIcon != null) {
                style.paddingStartWithIcon()
            } else {
                style.paddingStart()
            }
            // weight(1f) gives the input box all the width the icons leave over.
            TextFieldBox(
                value,
                transformedOnValueChange,
                tagModifier
                    .padding(paddingStart, paddingTop, style.paddingEnd(), paddingBottom)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                enabled,
                placeholder,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                interactionSource,
                style,
                colors
            )
            trailingIcon?.invoke()
        }
        // The content stays composed while the exit animation runs, when supportingText has
        // already become null, so the safe call below draws nothing then.
        AnimatedVisibility(visible = supportingText != null) {
            val supportingFocused by interactionSource.collectIsFocusedAsState()
            // Supporting text takes its color from the enabled and focus states and reuses the
            // label text style.
            ProvideContentColorTextStyle(
                supportingTextColors.color(enabled, supportingFocused),
                style.labelTextStyle()
            ) {
                supportingText?.invoke()
            }
        }
    }
}

/**
 * Provides the given color and text style to the label composable; text is not read here.
 */
@Composable
fun styledText(label: @Composable () -> Unit, color: Color, textStyle: TextStyle, text: String) {
    ProvideContentColorTextStyle(color, textStyle) {
        label()
    }
}

// The style's values as the layout reads them (TextFieldStyle takes the composer itself and gives
// sizes in dp as plain floats). It sets no minimum width, and one line makes it single-line.
@Composable private fun TextFieldStyle.labelMaxLines() = labelMaxLines(currentComposer)
@Composable private fun TextFieldStyle.labelTextStyle() = labelStyle(currentComposer)
@Composable private fun TextFieldStyle.labelSpacing() = labelBottomPadding(currentComposer).dp
@Composable private fun TextFieldStyle.minWidth() = Dp.Unspecified
@Composable private fun TextFieldStyle.minHeight() = minHeight(currentComposer).dp
/**
 * The value returned by backgroundBrush is the shape used for the background, the border and the
 * clip.
 */
@Composable private fun TextFieldStyle.shape() = backgroundBrush(currentComposer)
@Composable private fun TextFieldStyle.borderWidth() = borderWidth(currentComposer).dp
@Composable private fun TextFieldStyle.paddingTop() = inputPaddingTop(currentComposer).dp
@Composable private fun TextFieldStyle.paddingBottom() = inputPaddingBottom(currentComposer).dp
@Composable private fun TextFieldStyle.paddingStart() = inputPaddingStart(currentComposer).dp
@Composable private fun TextFieldStyle.paddingStartWithIcon() = inputPaddingStartIcon(currentComposer).dp
@Composable private fun TextFieldStyle.paddingEnd() = inputPaddingEnd(currentComposer).dp
