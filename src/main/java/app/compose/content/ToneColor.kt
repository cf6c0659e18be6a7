package app.compose.content

import androidx.compose.runtime.Composable
import app.theme.LocalPalette
import androidx.compose.ui.graphics.Color as a1_2

/**
 * Each getter reads LocalPalette.current, so these colors resolve only during composition and
 * follow the nearest provided palette.
 */
sealed class ToneColor {
  @get:Composable
  abstract val contentColor: a1_2

  @get:Composable
  abstract val containerColor: a1_2

  @get:Composable
  abstract val borderColor: a1_2

  @get:Composable
  abstract val iconColor: a1_2

  /**
   * Data objects give value equality and a readable toString, so a tone can be compared or used as
   * a key.
   */
  data object Primary : ToneColor() {
    override val contentColor: a1_2
      @Composable get() = LocalPalette.current.surface.primary

    override val containerColor: a1_2
      @Composable get() = LocalPalette.current.icon.primary

    override val borderColor: a1_2
      @Composable get() = LocalPalette.current.stroke.primary

    override val iconColor: a1_2
      @Composable get() = LocalPalette.current.text.primary
  }

  data object Accent : ToneColor() {
    override val contentColor: a1_2
      @Composable get() = LocalPalette.current.surface.accent

    override val containerColor: a1_2
      @Composable get() = LocalPalette.current.icon.secondary

    override val borderColor: a1_2
      @Composable get() = LocalPalette.current.stroke.secondary

    override val iconColor: a1_2
      @Composable get() = LocalPalette.current.text.secondary
  }

  data object Neutral : ToneColor() {
    override val contentColor: a1_2
      @Composable get() = LocalPalette.current.icon.neutral

    override val containerColor: a1_2
      @Composable get() = LocalPalette.current.icon.secondary

    override val borderColor: a1_2
      @Composable get() = LocalPalette.current.stroke.secondary

    override val iconColor: a1_2
      @Composable get() = LocalPalette.current.text.secondary
  }

  data class Custom(
    internal val base: ToneColor,
    val customTextColor: a1_2?,
    val customIconColor: a1_2?,
    val customBackgroundColor: a1_2?,
    val customStrokeColor: a1_2?,
  ) : ToneColor() {
    /**
     * Only customStrokeColor replaces a base color; content, container and icon colors always come
     * from base.
     */
    override val contentColor: a1_2
      @Composable get() = base.contentColor

    override val containerColor: a1_2
      @Composable get() = base.containerColor

    override val borderColor: a1_2
      @Composable get() = customStrokeColor ?: base.borderColor

    override val iconColor: a1_2
      @Composable get() = base.iconColor
  }
}
