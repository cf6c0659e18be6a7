package app.tokens

import androidx.compose.ui.unit.dp

/** The design system's corner radii, smallest (xxxs) to largest (xxxl). */
object Radii {
    val xxxs = 2.dp
    val xxs = 4.dp
    val xs = 6.dp
    val s = 8.dp
    val m = 12.dp
    val l = 16.dp
    val xl = 20.dp
    val xxl = 24.dp
    val xxxl = 32.dp
}
