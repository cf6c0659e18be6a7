/*
 * Runs on whatever thread executes it. The finally block releases applyLock even when commit
 * throws, and in that case the exception propagates before onApplied is reached. The handler is
 * then called after the lock is released, so it never runs while holding applyLock.
 */
package prefs;

/**
 * Commits the editor's delegate while holding the editor's applyLock, then reports the batch to
 * the editor's handler.
 */
public final class CommitTask implements Runnable
{
    public final SharedPreferencesWrapper.BatchingEditor editor;
    public final SharedPreferencesWrapper.PendingOperationsView pendingOps;

    public CommitTask(
            SharedPreferencesWrapper.BatchingEditor editor,
            SharedPreferencesWrapper.PendingOperationsView pendingOps
    )
    {
        this.editor = editor;
        this.pendingOps = pendingOps;
    }

    @Override
    public final void run()
    {
        SharedPreferencesWrapper.BatchingEditor batchingEditor = this.editor;

        batchingEditor.applyLock.lock();
        try {
            batchingEditor.delegate.commit();
        } finally {
            batchingEditor.applyLock.unlock();
        }
        // commit's boolean result is discarded, so onApplied still runs after a commit that
        // returns false.
        batchingEditor.pendingOpHandler.onApplied(this.pendingOps);
    }
}
