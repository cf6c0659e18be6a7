/*
 * When invoked, ignores all three arguments, sets the owner's field managed by the companion's
 * UPDATER to null, then clears the owner's state, in that order.
 */
package app.dispatch;

import app.functions.AnimatedVisibilityContent;
import app.primitives.UnitValue;

public final class OwnerCompletion implements AnimatedVisibilityContent {

    public final AlneTixCompanion owner;

    public OwnerCompletion(AlneTixCompanion owner, AlneTixCompanion.Callback callback) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object throwable, Object ignored, Object context) {
        AlneTixCompanion.UPDATER.set(owner, null);
        owner.clearState(null);
        return UnitValue.instance;
    }
}
