/*
 * Maps each tone to four colors read from the palette in LocalPalette. Every getter is
 * @Composable, so it can only be read during composition, and it picks up whichever palette is
 * provided there. No color is stored: each access reads the palette again, so a palette change
 * reaches every tone on recomposition. Custom wraps another tone and takes all of its colors from
 * that tone except the border.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import app.theme.LocalPalette
import androidx.compose.ui.graphics.Color

sealed class ToneColor {
  @get:Composable
  abstract val contentColor: Color

  @get:Composable
  abstract val containerColor: Color

  @get:Composable
  abstract val borderColor: Color

  @get:Composable
  abstract val iconColor: Color

  data object Primary : ToneColor() {
    override val contentColor: Color
      @Composable get() = LocalPalette.current.surface.primary

    override val containerColor: Color
      @Composable get() = LocalPalette.current.icon.primary

    override val borderColor: Color
      @Composable get() = LocalPalette.current.stroke.primary

    override val iconColor: Color
      @Composable get() = LocalPalette.current.text.primary
  }

  data object Accent : ToneColor() {
    override val contentColor: Color
      @Composable get() = LocalPalette.current.surface.accent

    override val containerColor: Color
      @Composable get() = LocalPalette.current.icon.secondary

    override val borderColor: Color
      @Composable get() = LocalPalette.current.stroke.secondary

    override val iconColor: Color
      @Composable get() = LocalPalette.current.text.secondary
  }

  /**
   * Neutral matches Accent in container, border and icon colors and differs only in contentColor,
   * which it takes from icon.neutral instead of surface.accent.
   */
  data object Neutral : ToneColor() {
    override val contentColor: Color
      @Composable get() = LocalPalette.current.icon.neutral

    override val containerColor: Color
      @Composable get() = LocalPalette.current.icon.secondary

    override val borderColor: Color
      @Composable get() = LocalPalette.current.stroke.secondary

    override val iconColor: Color
      @Composable get() = LocalPalette.current.text.secondary
  }

  data class Custom(
    internal val base: ToneColor,
    val customTextColor: Color?,
    val customIconColor: Color?,
    val customBackgroundColor: Color?,
    val customStrokeColor: Color?,
  ) : ToneColor() {
    override val contentColor: Color
      @Composable get() = base.contentColor

    override val containerColor: Color
      @Composable get() = base.containerColor

    override val borderColor: Color
      /**
       * A non-null customStrokeColor replaces the base border; with null and base Primary, the
       * result is stroke.primary.
       */
      @Composable get() = customStrokeColor ?: base.borderColor

    override val iconColor: Color
      @Composable get() = base.iconColor
  }
}
