/*
 * Draws an indeterminate Material ring, sized and stroked by a LoaderSize and coloured from the
 * palette by a LoaderStyle.
 */
package app.ui.loader

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette

/**
 * The diameter sets the ring's square size, and stroke sets its line width.
 */
enum class LoaderSize(val diameter: Dp, val stroke: Dp) {
    Small(20.dp, 2.dp),
}

/** Inverse: drawn on an accent surface. */
enum class LoaderStyle {
    Inverse,
}

/** A spinning progress ring. */
@Composable
fun Loader(modifier: Modifier = Modifier, size: LoaderSize, style: LoaderStyle) {
    val palette = LocalPalette.current
    val color = when (style) {
        // This when covers every style, so a new style will not compile until it is given a colour
        // here.
        LoaderStyle.Inverse -> palette.icon.constant
    }
    CircularProgressIndicator(modifier = modifier.size(size.diameter), color = color, strokeWidth = size.stroke)
}
