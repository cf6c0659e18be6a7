/*
 * Task run on the holder's handler: it calls the supplier, stores the returned dialog in the
 * holder's dialog field, and returns the unit value.
 */
package app.progress;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function0;

public final class DialogLoader implements Function0 {
    public final Function0 loader;
    public final DialogHolder this$0;

    public DialogLoader(DialogHolder dialogHolder, Function0 supplier) {
        this.this$0 = dialogHolder;
        this.loader = supplier;
    }

    @Override
    public final Object invoke() {
        Dialog2 dialog = (Dialog2) this.loader.invoke();
        this.this$0.dialog = dialog;
        return UnitValue.INSTANCE;
    }
}
