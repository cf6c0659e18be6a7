package app.progress;

import app.primitives.UnitValue;

import functions.Supplier;

/**
 * Creates the dialog via loader and stores it in the holder.
 */
public final class DialogLoader implements Supplier {
    public final Supplier loader;
    public final DialogHolder this$0;

    public DialogLoader(DialogHolder dialogHolder, Supplier supplier) {
        this.this$0 = dialogHolder;
        this.loader = supplier;
    }

    @Override
    public final Object get() {
        // Runs on the main thread when posted through the holder's handler.
        Dialog2 dialog = (Dialog2) this.loader.get();
        this.this$0.dialog = dialog;
        return UnitValue.INSTANCE;
    }
}
