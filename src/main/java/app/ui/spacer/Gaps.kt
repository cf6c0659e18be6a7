package app.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty room of [width] in a row. */
@Composable
fun HorizontalGap(width: Dp) {
    Spacer(Modifier.width(width))
}
