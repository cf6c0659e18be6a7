/*
 * Draws the title, then a 12 spacer, then the description. It resolves each text style and colour
 * just before the text that uses it. placeholderWithTexts calls this when both strings are
 * non-null.
 */
package app.placeholder.text

import androidx.compose.runtime.Composable
import app.compose.ui2.SpacerHeight

@Composable
public fun PlaceholderTitleAndDescriptionContent(
    title: String,
    style: PlaceholderStyle,
    contentStyle: PlaceholderContentStyle,
    description: String
) {
    val titleStyle = style.resolveTitleStyle()
    val titleColor = contentStyle.resolveTitleColor()
    placeholderTitle(
        title = title,
        style = titleStyle,
        contentStyle = titleColor
    )
    SpacerHeight(12)
    val descriptionStyle = style.resolveDescriptionStyle()
    val descriptionColor = contentStyle.resolveDescriptionColor()
    placeholderDescription(
        description = description,
        style = descriptionStyle,
        contentStyle = descriptionColor
    )
}
