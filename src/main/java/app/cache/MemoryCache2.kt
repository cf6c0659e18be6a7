package app.cache

import app.cache.policy.CachePolicy
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/** Cache state: its configuration, a read/write lock and the backing map. */
class MemoryCache2<K : Any, V : Any, C : Any>(
    val policy: CachePolicy.Config,
) {
    /**
     * The backing LinkedHashMap keeps insertion order and does no locking of its own.
     */
    val lock = ReentrantReadWriteLock()

    /** Backing store. */
    val entries = LinkedHashMap<K, V>()
}
