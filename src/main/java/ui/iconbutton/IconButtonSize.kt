/*
 * Describes an icon button's dimensions and shape. Default holds fixed values, and Custom wraps
 * another size and replaces the values chosen. Plain Dp properties are evaluated once when an
 * instance is built. Padding, shape and icon size are composable getters resolved during
 * composition, and Default's shape is read from theme defaults.
 */
package ui.iconbutton

import androidx.compose.runtime.Composable
import app.theme.ThemeDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class IconButtonSize {
  abstract val iconContainerSize: Dp
  abstract val backgroundPadding: Dp
  abstract val size: Dp

  @get:Composable abstract val horizontalPadding: Dp
  @get:Composable abstract val verticalPadding: Dp
  @get:Composable abstract val shape: Shape
  @get:Composable abstract val iconSize: Dp

  data object Default : IconButtonSize() {
    override val size: Dp = 48.dp
    /**
     * The icon container takes the full button size, 48.dp.
     */
    override val iconContainerSize = size
    override val backgroundPadding = 24.dp

    override val horizontalPadding @Composable get() = 4.dp
    override val verticalPadding @Composable get() = 12.dp
    override val shape @Composable get() = ThemeDefaults.defaultSpacing.shape
    override val iconSize @Composable get() = 12.dp
  }

  /**
   * base defaults to Default, so nested Custom instances form a chain in which each null override
   * defers to the level below.
   */
  data class Custom(
    private val base: IconButtonSize = Default,
    private val customShape: Shape? = null,
    private val customWidth: Dp? = null,
    private val customHeight: Dp? = null,
    private val customHorizontalPadding: Dp? = null,
    private val customVerticalPadding: Dp? = null,
    private val customMinIconContainerSize: Dp? = null,
    private val customBackgroundPadding: Dp? = null
  ) : IconButtonSize() {
    /**
     * Size always copies the base, so Custom() gives 48.dp.
     */
    override val size: Dp = base.size
    /**
     * These are read from base at construction. Custom(customBackgroundPadding = 8.dp) yields 8.dp
     * padding while iconContainerSize stays 48.dp.
     */
    override val iconContainerSize = customMinIconContainerSize ?: base.iconContainerSize
    override val backgroundPadding = customBackgroundPadding ?: base.backgroundPadding

    // The custom horizontal padding overrides the base horizontal padding.
    override val horizontalPadding @Composable get() = customHorizontalPadding ?: base.horizontalPadding
    /**
     * Resolved per read; a null override returns the base value, 12.dp for Default.
     */
    override val verticalPadding @Composable get() = customVerticalPadding ?: base.verticalPadding
    override val shape @Composable get() = customShape ?: base.shape
    /**
     * Icon size always comes from the base, 12.dp for Default.
     */
    override val iconSize @Composable get() = base.iconSize
  }
}
