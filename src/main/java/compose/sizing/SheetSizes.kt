/*
 * Preset sheet Sizes. The compact and expanded presets both use 316 dp for ComponentSizes and 480
 * dp and 800 dp for LayoutSizes. The unspecified preset uses NaN dp in every field, which is how
 * Compose marks an unspecified Dp.
 */
package compose.sizing

import androidx.compose.ui.unit.Dp
import app.theme.ComponentSizes
import app.theme.LayoutSizes
import app.theme.Sizes

public object SheetSizes {
    @JvmField
    public val compactSheetSize: Sizes = Sizes(ComponentSizes(Dp(316f)), LayoutSizes(Dp(480f), Dp(800f)))

    @JvmField
    public val expandedSheetSize: Sizes = Sizes(ComponentSizes(Dp(316f)), LayoutSizes(Dp(480f), Dp(800f)))

    @JvmField
    public val unspecifiedSheetSize: Sizes = Sizes(ComponentSizes(Dp(Float.NaN)), LayoutSizes(Dp(Float.NaN), Dp(Float.NaN)))

}
