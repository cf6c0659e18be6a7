/*
 * Content lambda for a single item: when the composer says the group must run, it renders the
 * captured item with zero flags; otherwise it skips to the group end.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class ItemLambda implements Function2 {
    public final BaseSheetFragment item;

    public ItemLambda(BaseSheetFragment item) {
        this.item = item;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Only the value 2 in the low two bits allows skipping.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            this.item.render(0, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
