/*
 * Draws only the title, using the style's title text style and the content style's title colour,
 * for placeholders without a description.
 */
package app.placeholder.text

import androidx.compose.runtime.Composable

@Composable
public fun PlaceholderTitleContent(
    title: String,
    style: PlaceholderStyle,
    contentStyle: PlaceholderContentStyle
) {
    val titleStyle = style.resolveTitleStyle()
    val titleColor = contentStyle.resolveTitleColor()
    placeholderTitle(
        title = title,
        style = titleStyle,
        contentStyle = titleColor
    )
}
