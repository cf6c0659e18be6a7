/*
 * One function object carries three unrelated one-argument bodies, chosen by the integer kind
 * fixed at construction, and each body returns the shared unit instance. Kind 0 clears an owner's
 * state, kind 1 registers a map of named entries on a descriptor, and any other kind stores a list
 * into a state holder.
 */
package app.dispatch;

import app.primitives.UnitValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {

    // Selects which of the bodies in invoke runs.
    public final int kind;

    /**
     * Receiver for the chosen body; its runtime type must match the cast that body makes, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Always sets kind 0, so invoke will call clearState on owner.
     */
    public DispatchLambda(AlneTixCompanion owner, AlneTixCompanion.Callback callback) {
        this.kind = 0;
        this.target = owner;
    }

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                AlneTixCompanion owner = (AlneTixCompanion) target;
                owner.clearState(null);
                return UnitValue.instance;
            }
            case 1: {
                my.j_2 self = (my.j_2) target;
                oy.a_2 descriptor = (oy.a_2) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "$this$buildSerialDescriptor");
                Map serializers = self.e;
                Iterator iterator = serializers.entrySet().iterator();
                // Registers every map entry on the descriptor in the map's iteration order, with
                // the key as the name and the value's a() result as the second argument.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    descriptor.a(
                            (String) entry.getKey(),
                            ((my.c_2) entry.getValue()).a()
                    );
                }
                return UnitValue.instance;
            }
            default: {
                m1.d2_2 state = (m1.d2_2) target;
                List list = (List) arg;
                // A null target makes this kind a no-op, but arg is cast first, so a non-List
                // argument throws even then.
                if (state != null) {
                    state.setValue(list);
                }
                return UnitValue.instance;
            }
        }
    }
}
