/*
 * Counts how many times each Long key is reported through onValue and keeps a removal-tracking
 * cache of AppCache records. onValue raises the key's count and cancels a queued main-thread
 * message 0 for that key. A message 0 whose object is a Long removes that key from the cache. The
 * cache's removal hook then reads refCounts and pendingCallbacks to decide whether a removal
 * action runs now or waits.
 */
package app.cache2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.LongCallback;

import install.error.dialogs.NavigatorHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import webview.WebViewPool;

public final class WebViewCache implements LongCallback {
    public final WebViewPool pool;
    /**
     * Per-key count of onValue calls; no code in this class lowers it.
     */
    public final HashMap<Long, Integer> refCounts;
    /**
     * Removal actions waiting per key while its count is above zero.
     */
    public final HashMap<Long, Collection<Function0<Unit>>> pendingCallbacks;
    public final CacheHolder entryCache;
    public final Handler handler;

    public WebViewCache(WebViewPool webViewPool) {
        Intrinsics.checkNotNullParameter(webViewPool, "webViewPool");
        this.pool = webViewPool;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        timeUnit.toMillis(15L);
        this.refCounts = new HashMap<>(2);
        this.pendingCallbacks = new HashMap<>();
        // Owner is an inner class, so it holds a reference back to this WebViewCache, and the
        // removal hook reaches the shared maps through it.
        Owner owner = new Owner(webViewPool);
        this.entryCache = new CacheHolder(owner);
        // The Handler is bound to the main looper, so removals triggered by messages run on the
        // main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                Object obj;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Message 0 carries the key of an entry to drop from the cache.
                if (msg.what == 0 && (obj = msg.obj) != null) {
                    // A payload that is not a Long is ignored.
                    Number number = obj instanceof Long ? (Long) obj : null;
                    if (number == null) {
                        return;
                    }
                    long longValue = number.longValue();
                    // Removing the key runs the cache's removal hook, which decides whether the
                    // removal action runs now or is queued.
                    WebViewCache.this.entryCache.cache.remove(Long.valueOf(longValue));
                }
            }
        };
    }

    @Override
    public final void onValue(long j) {
        HashMap<Long, Integer> hashMap = this.refCounts;
        Integer num = hashMap.get(Long.valueOf(j));
        // A missing key starts at 0, so the first call stores 1 and the second stores 2.
        hashMap.put(Long.valueOf(j), Integer.valueOf((num != null ? num.intValue() : 0) + 1));
        // Asks the handler to drop queued message 0 whose object matches this key, so a removal
        // scheduled for the key does not follow the new reference.
        this.handler.removeMessages(0, Long.valueOf(j));
    }

    /** Holds the web view pool and links removal actions back to this cache. */
    public final class Owner extends NavigatorHolder {
        /**
         * The same object as the enclosing cache; removal actions use it to reach refCounts and
         * pendingCallbacks.
         */
        public final WebViewCache cache = WebViewCache.this;

        public Owner(WebViewPool webViewPool) {
            super(webViewPool);
        }
    }
}
