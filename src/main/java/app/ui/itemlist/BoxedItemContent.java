/*
 * Item slot content: when the group must run, it passes the item's value as slot id, plus a
 * content lambda that renders the item through ItemLambda, to the shared callback; otherwise it
 * skips the group.
 */
package app.ui.itemlist;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import holder.Callback;
import holder.CallbackImpl;

import lambdas.ContentLambda;
import lambdas.LambdaFactory;

import app.primitives.UnitValue;

public final class BoxedItemContent implements Function3 {
    public final Callback callback;

    public BoxedItemContent(CallbackImpl callback) {
        this.callback = callback;
    }

    @Override // functions.Function3
    public final Object invoke(Object itemObject, Object composerObject, Object changedObject) {
        BaseSheetFragment item = (BaseSheetFragment) itemObject;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // If bits 2 and 4 are both clear, the composer checks the item itself: changed 0 becomes 4
        // for a different item or 2 for the same one.
        if ((changed & 6) == 0) {
            changed |= composer.changed(item) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            Object slotId = item.value;
            ContentLambda content = LambdaFactory.create(121262920, new ItemLambda(item), composer);
            this.callback.render(slotId, content, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
