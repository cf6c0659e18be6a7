package app.ui.background

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A background of [color] in [shape], or none when there is no colour. */
fun Modifier.backgroundOrNone(color: Color?, shape: Shape): Modifier =
    if (color != null) background(color, shape) else this
