/*
 * Dispatches one slot value by its type. Reaction use cases are released to the owner's events and
 * inert values are ignored. Transitions and f_2 values are first recorded in the journal under
 * their slot index, then handled by the owner or by calling d().
 */
package app.ui.slots;

import androidx.compose.runtime.f_2;

import app.primitives.UnitValue;
import changes.Journal;
import composition.Recomposer;
import kotlin.jvm.functions.Function2;

public final class ObserverAction implements Function2 {
    public final Recomposer owner;

    public final Journal journal;

    public ObserverAction(Recomposer recomposer, Journal journal) {
        this.owner = recomposer;
        this.journal = journal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int slotIndex = (Integer) obj;
        Object value = obj2;
        boolean isInternal = value instanceof ProcessUserReactionUseCase;
        Recomposer owner = this.owner;
        if (isInternal) {
            owner.events.release((ProcessUserReactionUseCase) value);
        } else if (!(value instanceof Inert)) {
            Journal journal = this.journal;
            if (value instanceof Transition) {
                SlotRecorder.record(journal, slotIndex, value);
                owner.handle((Transition) value);
            } else if (value instanceof f_2) {
                SlotRecorder.record(journal, slotIndex, value);
                ((f_2) value).d();
            }
        }
        // A value of any other type causes no action and also reaches this return.
        return UnitValue.INSTANCE;
    }
}
