/*
 * Wraps a ButtonColors and forwards enabledColor and disabledColor unchanged to it; buttonColors
 * uses it to wrap its result when isDarkTheme is true.
 */
package ui

import androidx.compose.runtime.Composable
import j2.Color
import androidx.compose.runtime.State

internal class DelegatingColors(
    val colors: ButtonColors
) : ButtonColors {

    @Composable
    override fun enabledColor(enabled: Boolean): State<Color> =
        colors.enabledColor(enabled)

    @Composable
    override fun disabledColor(enabled: Boolean): State<Color> =
        colors.disabledColor(enabled)
}
