/*
 * Acts as a composable callback whose mode depends on the constructor used: the ItemListContent
 * constructor gives kind 0, which renders the section unless the flags allow a skip, and the
 * DividerStyle constructor gives kind 1, which draws a divider.
 */
package app.ui.widgets;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;
import app.ui.itemlist.ItemListContent;
import app.ui.slots.DividerStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.textfield.selection.TopBarKt;

public final class ContentSlotRenderer implements Function2 {
    public final int kind;

    public final Object content;

    public ContentSlotRenderer(ItemListContent section) {
        this.kind = 0;
        this.content = section;
    }

    public ContentSlotRenderer(DividerStyle divider, int b) {
        this.kind = 1;
        this.content = divider;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch(this.kind) {
            case 0:
                ItemListContent section = (ItemListContent) this.content;
                Composer arg1 = (Composer) obj1;
                int arg2 = (Integer) obj2;
                // With flags 2 the low two bits equal 2, so shouldExecute is asked with false and
                // the group may be skipped; flags 0 or 1 ask with true.
                if (arg1.shouldExecute((arg2 & 3) != 2, arg2 & 1)) {
                    section.render(0, arg1);
                } else {
                    arg1.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                DividerStyle divider = (DividerStyle) this.content;
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // The divider's changed flags are computed from 7, which is 6 OR 1.
                TopBarKt.Divider(divider, composer, RecomposeScopeImplKt.updateChangedFlags((6 | 1)));
                return UnitValue.INSTANCE;
        }
    }
}
