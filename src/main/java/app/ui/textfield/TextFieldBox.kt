/*
 * Wraps BasicTextField so that its text style, line limit, text colour and cursor colour come from
 * a TextFieldStyle and a TextFieldColors, and draws the placeholder in the decoration box behind
 * the editable text. The style's members are called with currentComposer passed in by hand, while
 * the colours are plain composable calls.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.theme.ProvideContentColorTextStyle

/**
 * The editable text, in the style's text style and line count and the colours' text colour, with
 * [placeholder] shown (in the style's placeholder style) while the value is empty.
 */
@Composable
fun TextFieldBox(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource,
    style: TextFieldStyle,
    colors: TextFieldColors,
) {
    // A limit of 1 also turns on singleLine; any other value lets the text wrap up to that many
    // lines.
    val maxLines = style.maxLines(currentComposer)
    // The cursor brush reuses this colour, so a disabled field shows a tertiary cursor as well.
    val textColor = colors.textColor(enabled)
    val placeholderColor = colors.placeholderColor()
    val placeholderStyle = style.placeholderStyle(currentComposer)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = style.textStyle(currentComposer).merge(color = textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            Box {
                // The check is on the raw value, not on the visually transformed text, so the
                // placeholder goes as soon as one character is typed.
                if (value.text.isEmpty() && placeholder != null) {
                    // Provides the colour and the merged style as composition locals, so
                    // placeholder texts take them without parameters of their own.
                    ProvideContentColorTextStyle(placeholderColor, placeholderStyle, placeholder)
                }
                // Drawn after the placeholder in the same Box, so the typed text lies on top of
                // it.
                innerTextField()
            }
        },
    )
}
