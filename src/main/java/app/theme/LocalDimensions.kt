package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The screens' common measures: [horizontalPadding] is the side margin that lists inset their content by. */
data class Dimensions(val horizontalPadding: Dp)

val LocalDimensions: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions(horizontalPadding = 40.dp) }
