package compose.sizing

import app.theme.ComponentSizes
import app.theme.LayoutSizes
import app.theme.Sizes

public object SheetSizes {
    @JvmField
    public val compactSheetSize: Sizes = Sizes(ComponentSizes(316f), LayoutSizes(480f, 800f))

    @JvmField
    public val expandedSheetSize: Sizes = Sizes(ComponentSizes(316f), LayoutSizes(480f, 800f))

    /**
     * NaN marks every dimension as unspecified. Check it with isNaN(), since NaN never equals
     * itself.
     */
    @JvmField
    public val unspecifiedSheetSize: Sizes = Sizes(ComponentSizes(Float.NaN), LayoutSizes(Float.NaN, Float.NaN))

}
