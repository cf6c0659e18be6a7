/*
 * Runs one of three jobs by kind: reports whether a CustomSystemBarsDecorator's status bar is
 * currently marked visible, calls a Function1 with FALSE, or runs a Runnable.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class ForwardingAction implements Function0 {
    public final int kind;
    public final Object target;

    public ForwardingAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((CustomSystemBarsDecorator) this.target).barsState.statusBar.visible);
            // The callback's own return value is dropped and Unit is returned in its place, as in
            // the Runnable branch.
            case 1:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return UnitValue.instance;
            default:
                ((Runnable) this.target).run();
                return UnitValue.instance;
        }
    }
}
