/*
 * Draws the search row: an optional composable, a fixed 33.dp gap, then the search input with
 * transparent colors and a style built here.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.keyboard.SearchInput
import app.ui.textfield.TextFieldColors
import app.ui.textfield.TextFieldStyle
import app.theme.LocalTypography

@Composable
internal fun SearchBar(
    textValue: TextFieldValue,
    placeholderText: String,
    onValueChange: (TextFieldValue) -> Unit,
    trailing: @Composable (() -> Unit)?,
    onSearchClick: () -> Unit,
    modifier: Modifier,
) {
    // The query text and the placeholder both read body10 from the current typography, so they
    // render at the same size.
    val searchStyle = LocalTypography.current.body10
    val placeholderStyle = LocalTypography.current.body10

    // One value shared by the three zero paddings (top, bottom, start) of the style below; changing
    // it moves all three together.
    val extraPaddingVertical = 0.dp
    // A 48.dp maximum height, the three zero paddings, then the text and placeholder styles
    val inputStyle = TextFieldStyle.CustomTextFieldStyle(
        z3.BoxedDp(48.dp.value),
        z3.BoxedDp(extraPaddingVertical.value),
        z3.BoxedDp(extraPaddingVertical.value),
        z3.BoxedDp(extraPaddingVertical.value),
        searchStyle,
        placeholderStyle,
    )

    val colors = TextFieldColors.Custom(Color.Transparent, Color.Transparent)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Despite its name, the trailing content is drawn to the left of the input. When it is
        // null, the input begins at the row's start with no gap.
        if (trailing != null) {
            trailing()
            Spacer(modifier = Modifier.width(33.dp))
        }
        // The input gets a plain Modifier rather than the row's modifier, so any size or padding
        // passed in applies to the whole row, not to the input alone. The two nulls leave those
        // arguments unset.
        SearchInput(
            textValue,
            placeholderText,
            onValueChange,
            onSearchClick,
            Modifier,
            null,
            null,
            colors,
            inputStyle,
        )
    }
}
