/*
 * Renders the wrapped item list content with flags 0, or skips to the group end when the low two
 * bits of the changed flags equal 2 and shouldExecute allows the skip.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import app.ui.itemlist.ItemListContent;
import kotlin.jvm.functions.Function2;

public final class BoxContentRenderer implements Function2 {
    public final ItemListContent content;

    public BoxContentRenderer(ItemListContent content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (int)obj2;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            this.content.render(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
