/*
 * Holds one shared Accessibility instance built with a zero Dp.
 */
package app.defaults2

import androidx.compose.ui.unit.Dp
import app.theme.Accessibility

object DefaultHolder {
    val defaults = Accessibility(Dp(0f))
}
