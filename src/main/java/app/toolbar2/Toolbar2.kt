/*
 * Builds a toolbar from composables, with toolbarWithBack at the top of the chain. toolbarWithBack
 * passes a back button as the leading content to toolbar. toolbar wraps the optional title string
 * in a Text and hands both to toolbarLayout, which arranges them in one or two rows. toolbar keeps
 * a remembered flag that the title's layout callback sets once the text visually overflows; the
 * layout then moves the title into a second row. Sizes come from ToolbarStyle and colors from
 * ToolbarTheme, and the back arrow vector is built on first use and kept in a shared cache.
 */
package app.toolbar2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.icons.cachedArrowBackOutline24
import app.semantics2.applyTestTag
import app.ui.iconbutton.IconButton
import app.ui.compose6.Text
import ru.vk.store.tv.R

@Composable
internal fun backButton(
    onClick: () -> Unit,
    colors: ToolbarTheme,
) {
    // The arrow icon is built once and cached for later calls.
    var icon = cachedArrowBackOutline24
    if (icon == null) {
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit draws as one dp.
        icon = ImageVector.Builder(
            name = "ArrowBackOutline24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).path(fill = SolidColor(Color.Black)) {
            moveTo(7.7998f, 11.0001f)
            lineTo(12.6998f, 6.1001f)
            curveTo(13.0864f, 5.7135f, 13.0864f, 5.0867f, 12.6998f, 4.7001f)
            curveTo(12.3132f, 4.3135f, 11.6864f, 4.3135f, 11.2998f, 4.7001f)
            lineTo(4.707f, 11.293f)
            curveTo(4.3164f, 11.6835f, 4.3164f, 12.3167f, 4.707f, 12.7072f)
            lineTo(11.2998f, 19.3001f)
            curveTo(11.6864f, 19.6867f, 12.3132f, 19.6867f, 12.6998f, 19.3001f)
            curveTo(13.0864f, 18.9135f, 13.0864f, 18.2867f, 12.6998f, 17.9001f)
            lineTo(7.7998f, 13.0001f)
            horizontalLineTo(19.9998f)
            curveTo(20.5521f, 13.0001f, 20.9998f, 12.5524f, 20.9998f, 12.0001f)
            curveTo(20.9998f, 11.4478f, 20.5521f, 11.0001f, 19.9998f, 11.0001f)
            horizontalLineTo(7.7998f)
            close()
        }.build()
        cachedArrowBackOutline24 = icon
    }
    // Button colors come from the theme's getIconStyle, and the accessibility label is a string
    // resource, so it follows the device locale.
    IconButton(
        icon = icon,
        onClick = onClick,
        colors = colors.getIconStyle(),
        contentDescription = stringResource(R.string.accessibility_back),
        modifier = Modifier.applyTestTag("TOOLBAR_COMPONENT_CLOSE_BUTTON_TEST_TAG").semantics { },
    )
}

/**
 * The top row holds a start gap, the leading content, a weighted title slot and an end gap. When
 * expanded, the slot is left empty and the title gets its own full-width row. For SingleLine, the
 * 48 max row height plus 8 of vertical padding on each side fills the 64 minimum height.
 */
@Composable
internal fun toolbarLayout(
    modifier: Modifier,
    leading: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    expanded: Boolean,
    colors: ToolbarTheme,
    style: ToolbarStyle,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = style.getMinHeight().dp)
            .background(color = colors.getContentColor(), shape = RectangleShape)
            .semantics(mergeDescendants = true) { }
            .padding(vertical = style.getSpacing().dp)
            .applyTestTag("TOOLBAR_COMPONENT_ROOT_TEST_TAG"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.heightIn(max = style.getHeight().dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without leading content, the start gap uses the trailing-icon token, which is the
            // same width as the end spacer, so a lone title is inset equally on both sides.
            if (leading != null) {
                SpacerWidth(style.getLeadingIcon().provideWidthAwareToken())
                leading()
                SpacerWidth(style.getPaddingHorizontal().dp)
            } else {
                SpacerWidth(style.getTrailingIcon().provideWidthAwareToken())
            }

            // weight(1f) gives the title all width left after the fixed gaps, so long text is
            // constrained rather than pushing the end spacer out.
            if (!expanded && title != null) {
                Box(modifier = Modifier.weight(1f)) {
                    title()
                }
            } else {
                // The empty weighted spacer keeps the end gap pinned to the right edge when the
                // title is not in this row.
                Spacer(modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.width(style.getTrailingIcon().provideWidthAwareToken()))
        }

        // An expanded title is shown in its own row below the leading content.
        if (expanded && title != null) {
            SpacerHeight(4)
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = style.getTrailingIcon().provideWidthAwareToken()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                title()
            }
        }
    }
}

@Composable
fun toolbar(
    modifier: Modifier,
    leading: (@Composable () -> Unit)?,
    title: String?,
    contentDescription: String,
    colors: ToolbarTheme,
    style: ToolbarStyle,
) {
    // The flag starts false and is only ever set to true here, so once a title overflows the
    // toolbar stays expanded for the life of this composition, even if the text later fits.
    val expandedState = remember { mutableStateOf(false) }
    val titleContent: (@Composable () -> Unit)? = if (title != null) {
        @Composable {
            val textStyle = style.getTextStyle()
            // The title text color comes from the theme's getProgressStyle.
            val colorSpec = colors.getProgressStyle()
            val maxLines = style.getMaxLines()
            // Until expanded, an overflowing title switches the toolbar to the expanded layout.
            val onTextLayout: (TextLayoutResult) -> Unit = if (!expandedState.value) {
                { result ->
                    if (result.hasVisualOverflow) {
                        expandedState.value = true
                    }
                }
            } else {
                {}
            }
            val semanticDescription = contentDescription

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().applyTestTag("TOOLBAR_COMPONENT_TITLE_TEST_TAG").semantics {
                    // The accessibility text is the contentDescription argument rather than the
                    // visible title.
                    this.contentDescription = semanticDescription
                },
                color = colorSpec,
                style = textStyle,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
            )
        }
    } else {
        null
    }

    // Expansion needs both an overflow and a style allowing more than one line. With SingleLine,
    // maxLines is 1, so expanded is always false and the title stays in the top row.
    val expanded = expandedState.value && style.getMaxLines() > 1
    toolbarLayout(
        modifier = modifier,
        leading = leading,
        title = titleContent,
        expanded = expanded,
        colors = colors,
        style = style,
    )
}

@Composable
fun toolbarWithBack(
    onBackButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    contentDescription: String = title.orEmpty(),
    colors: ToolbarTheme,
    style: ToolbarStyle,
) {
    // Because the back button is always passed as leading content, toolbarLayout always takes its
    // leading branch for this entry point.
    val backContent: @Composable () -> Unit = { backButton(onBackButtonClick, colors) }
    toolbar(
        modifier = modifier,
        leading = backContent,
        title = title,
        contentDescription = contentDescription,
        colors = colors,
        style = style,
    )
}
