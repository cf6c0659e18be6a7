/*
 * Holds the content, screenM and screenL paddings as Dp values, provided through
 * ThemeProvider.LocalPaddings.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class Paddings(
    val content: Dp,
    val screenM: Dp,
    val screenL: Dp,
) {

    override fun toString(): String = "LouisPaddings(content=$content, screenM=$screenM, screenL=$screenL)"
}
