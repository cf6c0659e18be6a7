/*
 * Supplier that, on each get, looks up the current value for the stored IconKind through
 * NodeLocals with the layout local and stores it in the shared ValueRef.
 */
package app.miniapp.state;

import app.functions.Supplier;
import app.layout.LayoutLocals;
import app.nodes.NodeLocals;
import app.primitives.UnitValue;
import app.runtime.ValueRef;

public final class LazyValueSetter implements Supplier {
    public final ValueRef target;
    public final IconKind source;

    public LazyValueSetter(ValueRef target, IconKind source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object outlineState = NodeLocals.currentValueOf(this.source, LayoutLocals.layoutLocal);
        // The result reaches callers only through target; get itself returns UnitValue.
        this.target.value = outlineState;
        return UnitValue.instance;
    }
}
