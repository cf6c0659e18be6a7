/*
 * An evicting cache of AppCache records keyed by Long that reacts when an entry leaves it. A call
 * with a non-null third argument ends there. Otherwise it builds an EntryRemovalAction and either
 * runs it at once or, while the owning WebViewCache still counts references to the key, adds it to
 * that cache's pendingCallbacks for the key.
 */
package app.cache2;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lru.EvictingCache;

public final class RemovalTrackingCache extends EvictingCache<Long, AppCache> {
    public final WebViewCache.Owner owner;

    public RemovalTrackingCache(WebViewCache.Owner navigator) {
        super(2);
        this.owner = navigator;
    }

    @Override
    public final void onEntryRemoved(Long obj, AppCache obj2, AppCache obj3) {
        long longValue = obj.longValue();
        AppCache oldValue = obj2;
        AppCache appCache = obj3;
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        // A non-null third argument ends the call without building an action.
        if (appCache != null) {
            oldValue.getClass();
            return;
        }
        // The owner is the WebViewCache's inner Owner, so its cache field reaches the shared
        // refCounts and pendingCallbacks.
        WebViewCache webViewCache = this.owner.cache;
        HashMap<Long, Collection<Function0<Unit>>> hashMap = webViewCache.pendingCallbacks;
        EntryRemovalAction action = new EntryRemovalAction(this.owner, longValue, oldValue, webViewCache);
        Integer refCount = webViewCache.refCounts.get(Long.valueOf(longValue));
        // While the key is still referenced, the removal is queued instead of run.
        if ((refCount != null ? refCount.intValue() : 0) > 0) {
            Collection<Function0<Unit>> collection = hashMap.get(Long.valueOf(longValue));
            // The set for a key is created on the first queued action; LinkedHashSet keeps the
            // actions in the order they were queued.
            if (collection == null) {
                collection = new LinkedHashSet<>();
                hashMap.put(Long.valueOf(longValue), collection);
            }
            collection.add(action);
            return;
        }
        // If the key has no count or a count of 0, the action runs here. For example, with
        // refCounts {7→0}, removing key 7 runs it immediately.
        action.invoke();
    }
}
