package app.ui.compose;

// Forwards the callback to the owning holder.
public final class ForwardingCallback implements j5.a_2 {
    public final ViewHolderRef owner;

    public ForwardingCallback(ViewHolderRef viewHolderRef) {
        this.owner = viewHolderRef;
    }

    /**
     * Each call forwards once to onDispatch with no checks.
     */
    @Override
    public final void a() {
        owner.onDispatch();
    }
}
