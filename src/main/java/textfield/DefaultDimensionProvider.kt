/*
 * Supplies fixed default sizes, converted from dp to whole pixels for the given context, and theme
 * attribute ids for three text colours.
 */
package textfield

import android.content.Context
import ru.vk.store.tv.R
import units.dpToPxInt

public object DefaultDimensionProvider : DimensionProvider {

    /**
     * 0 dp is 0 px at any density, so the minimum height and the bottom inset add nothing.
     */
    override fun getMinHeight(context: Context): Int = 0.dpToPxInt(context)
    override fun getIconSize(context: Context): Int = 22.dpToPxInt(context)
    override fun getSpacingSmall(context: Context): Int = 2.dpToPxInt(context)
    override fun getSpacingMedium(context: Context): Int = 16.dpToPxInt(context)
    override fun getSpacingTiny(context: Context): Int = 12.dpToPxInt(context)
    override fun getHeight(context: Context): Int = 44.dpToPxInt(context)
    /**
     * Same 44 dp as getHeight, so the default field already meets its minimum touch height.
     */
    override fun getMinTouchHeight(context: Context): Int = 44.dpToPxInt(context)
    override fun getBottomInset(context: Context): Int = 0.dpToPxInt(context)

    /**
     * These are attribute ids, not colour values, so they must be looked up in a theme to get a
     * colour.
     */
    override fun getTertiaryTextColor(): Int = R.attr.vk_ui_text_tertiary
    override fun getPositiveTextColor(): Int = R.attr.vk_ui_text_positive
    override fun getSubheadTextColor(): Int = R.attr.vk_ui_text_subhead
}
