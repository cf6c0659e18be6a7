/*
 * Contract for a text field's layout sizes in pixels, which need a Context, and for its text
 * colours, which do not.
 */
package textfield

import android.content.Context

public interface DimensionProvider {

    public fun getMinHeight(context: Context): Int
    public fun getIconSize(context: Context): Int
    public fun getSpacingSmall(context: Context): Int
    public fun getSpacingMedium(context: Context): Int
    public fun getSpacingTiny(context: Context): Int
    public fun getHeight(context: Context): Int
    public fun getMinTouchHeight(context: Context): Int
    public fun getBottomInset(context: Context): Int

    /**
     * Unlike the size getters these take no Context, so the result cannot depend on density or
     * theme.
     */
    public fun getTertiaryTextColor(): Int
    public fun getPositiveTextColor(): Int
    public fun getSubheadTextColor(): Int
}
