package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalPalette

/**
 * A text field's colours, read in composition. The container and border colours are the style's
 * own; label, text and placeholder colours come from the palette's text colours.
 */
sealed class TextFieldColors {
    @Composable abstract fun containerColor(): Color
    @Composable abstract fun borderColor(): Color

    @Composable fun disabledContainerColor(): Color = containerColor()
    @Composable fun focusedBorderColor(): Color = borderColor()
    @Composable fun unfocusedBorderColor(): Color = borderColor()
    @Composable fun disabledBorderColor(): Color = borderColor()
    @Composable fun focusedLabelColor(): Color = LocalPalette.current.text.primary
    @Composable fun unfocusedLabelColor(): Color = LocalPalette.current.text.secondary
    @Composable fun disabledLabelColor(): Color = LocalPalette.current.text.tertiary
    @Composable fun textColor(enabled: Boolean): Color =
        if (enabled) LocalPalette.current.text.primary else LocalPalette.current.text.tertiary
    @Composable fun placeholderColor(): Color = LocalPalette.current.text.tertiary

    /** The given container and border colours, whatever the field's state. */
    data class Custom(val container: Color, val border: Color) : TextFieldColors() {
        @Composable override fun containerColor(): Color = container
        @Composable override fun borderColor(): Color = border
    }
}

/** The supporting text's colour, picked as the label's: by enabled, then by focus. */
class SupportingTextColors(private val colors: TextFieldColors) {
    @Composable
    fun color(enabled: Boolean, focused: Boolean): Color = when {
        !enabled -> colors.disabledLabelColor()
        focused -> colors.focusedLabelColor()
        else -> colors.unfocusedLabelColor()
    }
}

/** A change made to every edit before it reaches the caller; None hands the edit on as it is. */
fun interface TextTransformation {
    fun transform(value: androidx.compose.ui.text.input.TextFieldValue): androidx.compose.ui.text.input.TextFieldValue

    companion object {
        val None = TextTransformation { it }
    }
}
