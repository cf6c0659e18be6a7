/*
 * Renders a placeholder: an illustration, optional title and description texts, and optional
 * bottom content, stacked in a full-width box. placeholderWithTexts picks which text composable to
 * build from which strings are null, then hands everything to placeholderLayout. The layout reads
 * the window width size class to decide the width cap, whether the inner column takes weight, and
 * the spacing before bottom content. The style objects supply illustration size, max width, text
 * styles and colours.
 */
package app.placeholder.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import k0.DpSizeModifiers
import modifiers.thenIf
import ru.vk.store.louis.component.placeholder.PlaceholderSize
import app.compose.ui2.SpacerHeight
import testing.withTestTag
import app.ui.compose6.FontWeightSpec
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import theme.LocalWindowSizeClass

/**
 * Arguments reach Text positionally in the order text, modifier, colour, FontWeightSpec.Center,
 * style, so reordering them changes which Text parameter each fills.
 */
@Composable
public fun placeholderTitle(
    title: String,
    style: TextStyle,
    contentStyle: ColorSpec
) {
    Text(
        title,
        Modifier.withTestTag("PLACEHOLDER_COMPONENT_TITLE_TEST_TAG"),
        contentStyle,
        FontWeightSpec.Center,
        style
    )
}

/**
 * Same argument order as placeholderTitle, differing only in its test tag.
 */
@Composable
public fun placeholderDescription(
    description: String,
    style: TextStyle,
    contentStyle: ColorSpec
) {
    Text(
        description,
        Modifier.withTestTag("PLACEHOLDER_COMPONENT_DESCRIPTION_TEST_TAG"),
        contentStyle,
        FontWeightSpec.Center,
        style
    )
}

@Composable
public fun placeholderWithTexts(
    title: String?,
    modifier: Modifier = Modifier,
    size: PlaceholderSize,
    style: PlaceholderStyle = PlaceholderStyle.DefaultPlaceholderStyle,
    contentStyle: PlaceholderContentStyle = PlaceholderContentStyle.DefaultPlaceholderContentStyle,
    description: String?,
    bottomContent: (@Composable () -> Unit)?,
    illustration: @Composable () -> Unit
) {
    // Example: title "A" with a null description selects PlaceholderTitleContent; when both are
    // null, texts is null, so the layout adds neither the 28 spacer nor any text.
    val texts: (@Composable () -> Unit)? = if (title != null && description != null) {
        { PlaceholderTitleAndDescriptionContent(title, style, contentStyle, description) }
    } else if (title != null) {
        { PlaceholderTitleContent(title, style, contentStyle) }
    } else if (description != null) {
        { PlaceholderDescriptionContent(description, style, contentStyle) }
    } else {
        null
    }
    placeholderLayout(
        modifier = modifier,
        size = size,
        style = style,
        texts = texts,
        bottomContent = bottomContent,
        illustration = illustration
    )
}

@Composable
public fun placeholderLayout(
    modifier: Modifier,
    size: PlaceholderSize,
    style: PlaceholderStyle,
    texts: (@Composable () -> Unit)?,
    bottomContent: (@Composable () -> Unit)?,
    illustration: @Composable () -> Unit
) {
    // Read once and reused for all three width-dependent decisions below.
    val widthSizeClass = LocalWindowSizeClass.current.widthSizeClass
    Box(
        modifier = modifier
            .fillMaxWidth()
            .thenIf(size == PlaceholderSize.EXPANDED) { DpSizeModifiers.c(this, 1f) }
    ) {
        // Wider windows limit the content to the style's maximum width.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .thenIf(widthSizeClass > WindowWidthSizeClass.Compact) {
                    // Wider windows cap the column at the style's max width, 360 for the default
                    // style.
                    DpSizeModifiers.m(Modifier, style.resolveMaxWidth())
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .thenIf(widthSizeClass == WindowWidthSizeClass.Compact && size == PlaceholderSize.EXPANDED) {
                        // Only a compact window with EXPANDED size gives this column weight 1f, so
                        // it takes the outer column's remaining height above the bottom content.
                        Modifier.weight(1f)
                    }
                    .withTestTag("PLACEHOLDER_COMPONENT_TEST_TAG"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The box is sized from the style's illustration size, 180 for the default style.
                Box(modifier = DpSizeModifiers.h(Modifier, style.resolveIllustrationSize())) {
                    illustration()
                }
                if (texts != null) {
                    SpacerHeight(28)
                    texts()
                }
            }
            if (bottomContent != null) {
                // The spacer is skipped only for a compact window whose size is not COMPACT, such
                // as EXPANDED, where the weighted column above already sits between the texts and
                // the bottom content.
                if (widthSizeClass > WindowWidthSizeClass.Compact || size == PlaceholderSize.COMPACT) {
                    SpacerHeight(28)
                }
                bottomContent()
            }
        }
    }
}
