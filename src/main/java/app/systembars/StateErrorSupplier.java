/*
 * Depending on kind, either builds a message saying a SystemBarsState is an error, or sets a
 * Compose MutableState to TRUE and returns Unit.
 */
package app.systembars;

import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import androidx.compose.runtime.MutableState;

public final class StateErrorSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public StateErrorSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state's toString supplies its text, so the message shows whatever that
                // method produces.
                return "nextState " + ((SystemBarsState) this.target) + " is error";
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return UnitValue.instance;
        }
    }
}
