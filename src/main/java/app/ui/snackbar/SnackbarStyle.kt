/*
 * Describes a snackbar's geometry. Each subclass fixes its height, line limits, icon size and
 * alignments, and all styles share the border, shapes, paddings and button size. Text styles are
 * read from the theme typography during composition.
 */
package app.ui.snackbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeProvider
import app.ui.button.ButtonSize

/**
 * Sizes of a snackbar: Regular for a one-line message, Large for one with an image and a subtitle.
 */
sealed class SnackbarStyle(
    val height: Dp,
    val maxLines: Int,
    val subtitleMaxLines: Int,
    val iconSize: Dp,
    val iconAlignment: Alignment.Vertical,
    val actionAlignment: Alignment.Vertical,
) {
    /**
     * These shared values are plain fields, identical in every subclass.
     */
    val borderWidth: Dp = 1.dp
    val shape: Shape = RoundedCornerShape(12.dp)
    val imageShape: Shape = RoundedCornerShape(8.dp)
    val startPadding: Dp = 16.dp
    val endPadding: Dp = 12.dp
    val iconSpacing: Dp = 12.dp
    /**
     * With 8.dp taken off top and bottom, Regular leaves 40.dp for its 24.dp icon and Large leaves
     * 56.dp for its 48.dp icon.
     */
    val verticalPadding: Dp = 8.dp
    val buttonStyle: ButtonSize = ButtonSize.MediumSize

    /**
     * Read from the current typography on each access, so it must be read during composition.
     */
    val titleStyle: TextStyle
        @Composable get() = ThemeProvider.LocalTypography.current.body20

    val subtitleTextStyle: TextStyle
        @Composable get() = ThemeProvider.LocalTypography.current.caption10

    data object Regular : SnackbarStyle(
        height = 56.dp,
        maxLines = 1,
        subtitleMaxLines = 1,
        iconSize = 24.dp,
        iconAlignment = Alignment.CenterVertically,
        actionAlignment = Alignment.CenterVertically,
    )

    /**
     * Large differs from Regular only in height and icon size; its line limits and alignments are
     * the same.
     */
    data object Large : SnackbarStyle(
        height = 72.dp,
        maxLines = 1,
        subtitleMaxLines = 1,
        iconSize = 48.dp,
        iconAlignment = Alignment.CenterVertically,
        actionAlignment = Alignment.CenterVertically,
    )
}
