package app.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.BorderedContainer
import app.ui.textfield.TextFieldColors
import app.ui.textfield.TextFieldStyle
import app.ui.textfield.textFieldWithLabel
import app.ui.components.ColorProvider

/**
 * Renders a single-line search field through textFieldWithLabel, with placeholderText shown as its
 * label, autocorrect off and the keyboard action key set to Search, which calls onSearchClick. The
 * caller owns the text through value and onValueChange, and an optional icon is drawn in the
 * leading slot by SearchBarPreview.
 */
@Composable
fun SearchInput(
    value: TextFieldValue,
    placeholderText: String,
    onValueChange: (TextFieldValue) -> Unit,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TextFieldColors,
    style: TextFieldStyle,
) {
    // Remembered per onSearchClick, so KeyboardActions gets the same lambda across recompositions
    // until the callback itself changes.
    val onSearch: KeyboardActionScope.() -> Unit = remember(onSearchClick) {
        { onSearchClick() }
    }

    // A null icon gives a null leadingIcon, so no leading slot content is passed to the text
    // field.
    val leadingIcon: (@Composable () -> Unit)? = icon?.let {
        { SearchBarPreview(it) }
    }

    textFieldWithLabel(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = placeholderText,
        leadingIcon = leadingIcon,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search,
        ),
        trailingIcon = trailingIcon,
        keyboardActions = KeyboardActions(onSearch = onSearch),
        style = style,
        colors = colors,
        singleLine = true,
    )
}

/**
 * Draws the icon through BorderedContainer with the muted color provider, centred inside a fixed
 * 48 dp square so the leading slot keeps a constant size.
 */
@Composable
internal fun SearchBarPreview(
    icon: ImageVector,
) {
    Box(
        modifier = Modifier.size(48.dp),
    ) {
        BorderedContainer.Render(
            icon = icon,
            colorProvider = ColorProvider.MutedColor,
            modifier = Modifier
                .align(Alignment.Center),
        )
    }
}
