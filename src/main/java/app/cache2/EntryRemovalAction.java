/*
 * Captures an owner, a key, the entry removed from the cache and the WebViewCache, so that one
 * removal can run at once or wait in a queue and run later as a Function0.
 */
package app.cache2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EntryRemovalAction implements Function0 {
    public final WebViewCache.Owner owner;
    public final long key;
    public final AppCache removedEntry;
    public final WebViewCache cache;

    public EntryRemovalAction(WebViewCache.Owner navigator, long j, AppCache appCache, WebViewCache cache) {
        this.owner = navigator;
        this.key = j;
        this.removedEntry = appCache;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        AppCache oldValue = this.removedEntry;
        // Throws at once if the captured entry is null.
        Intrinsics.checkNotNullParameter(oldValue, "removedEntry");
        oldValue.getClass();
        throw null;
    }
}
