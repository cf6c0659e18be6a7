/*
 * Defines the colors an icon button draws with. Constant reads theme palette values. Custom wraps
 * another set and can replace the container color over it.
 */
package ui.iconbutton

import androidx.compose.runtime.Composable
import app.compose3.Spacing
import androidx.compose.ui.graphics.Color
import app.theme.LocalPalette

sealed class ButtonColors {

  /**
   * These getters are composable because values can come from composition locals such as
   * LocalPalette, so they can only be read inside a composition.
   */
  @get:Composable abstract val containerColor: Color
  @get:Composable abstract val contentColor: Color
  @get:Composable abstract val rippleConfiguration: Spacing
  @get:Composable abstract val borderColor: Color

  data object Constant : ButtonColors() {

    /**
     * Color.Unspecified supplies no container color of its own.
     */
    override val containerColor @Composable get() = Color.Unspecified
    override val contentColor @Composable get() = LocalPalette.current.icon.constant
    override val rippleConfiguration: Spacing @Composable get() = Spacing.DefaultSpacing
    /**
     * The overlay value is stored as a Long; toULong gives the packed bits that Color wraps,
     * rebuilding the color.
     */
    override val borderColor @Composable get() = Color(LocalPalette.current.overlay.secondary.toULong())
  }

  data class Custom(
    private val base: ButtonColors,
    private val customBackground: Color? = null,
    private val customRipple: Spacing? = null,
    private val customIcon: Color? = null,
    private val customProgress: Color? = null
  ): ButtonColors() {

    /**
     * A null customBackground falls back to the base, so Custom(Constant) still yields
     * Color.Unspecified.
     */
    override val containerColor @Composable get() = customBackground ?: base.containerColor
    /**
     * Content, ripple and border always come straight from the base set.
     */
    override val contentColor @Composable get() = base.contentColor
    override val rippleConfiguration @Composable get() = base.rippleConfiguration
    override val borderColor @Composable get() = base.borderColor
  }
}
