/*
 * Calls flush on the captured holder each time the posted task runs; the holder is fixed at
 * construction.
 */
package app.ui.compose;

// Posted task that flushes the owning holder.
public final class ViewFlushTask implements Runnable {

    public final ViewHolderRef owner;

    public ViewFlushTask(ViewHolderRef viewHolderRef) {
        this.owner = viewHolderRef;
    }

    @Override
    public final void run() {
        int flushCount = ViewHolderRef.flushCount;
        owner.flush();
    }
}
