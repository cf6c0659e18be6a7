/*
 * Keeps a mutable deferred boolean result for later completion.
 */
package app.bridge;

import kotlinx.coroutines.Deferred;

public final class ResultHolder {
    public Deferred<Boolean> pendingResult;

    public ResultHolder() {
        throw null;
    }

    public ResultHolder(int i) {}
}
