/*
 * Draws the description alone with its resolved text style and colour, when a placeholder has a
 * description but no title.
 */
package app.placeholder.text

import androidx.compose.runtime.Composable

@Composable
public fun PlaceholderDescriptionContent(
    description: String,
    style: PlaceholderStyle,
    contentStyle: PlaceholderContentStyle
) {
    val descriptionStyle = style.resolveDescriptionStyle()
    val descriptionColor = contentStyle.resolveDescriptionColor()
    placeholderDescription(
        description = description,
        style = descriptionStyle,
        contentStyle = descriptionColor
    )
}
