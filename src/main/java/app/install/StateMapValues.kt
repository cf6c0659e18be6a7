/*
 * Presents the values of a snapshot-backed map as a mutable collection whose reads and removals go
 * through that map. Adding is rejected, lookups and iteration read the map, and single removal
 * deletes the key of the first matching entry. Bulk removal and retention share one optimistic
 * loop. It reads the current record's map and modification count under sync, then builds a new
 * persistent map. Under lock it passes that map to attemptUpdate with the count, and it repeats
 * while the update is refused.
 */
package app.install

import persistent.PersistentMap

internal class StateMapValues<K, V>(
    map: ProcessPreApproveErrorUseCase<K, V>,
) : CancelPatchingJobContinuation<K, V, V>(map) {

    /**
     * Both add methods go to unsupported(), so this view can only shrink the map, never grow it.
     */
    override fun add(element: V): Boolean = unsupported()

    override fun addAll(elements: Collection<V>): Boolean = unsupported()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean =
        elements.all { element -> map.containsValue(element) }

    /**
     * The iterator gets the map itself as well as the entries of its readable state.
     */
    override fun iterator(): MutableIterator<V> =
        MapValuesIterator(map, map.readable.map.entries.iterator())

    /**
     * Only the first entry holding the value is removed: with {a=1, b=1}, remove(1) deletes one
     * key and leaves the other.
     */
    override fun remove(element: V): Boolean {
        val entryToRemove = map.entries.find { it.value == element } ?: return false
        map.remove(entryToRemove.key)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The values become a set so each membership test inside the loop is a hash lookup.
        val valuesToRemove = elements.toSet()
        var removed = false
        // Rebuilds the map and retries until it is applied to the record it was built from.
        do {
            val oldMap: PersistentMap<K, V>?
            val currentModification: Int
            synchronized(sync) {
                val current = current(map.firstRecord as ProcessPreApproveErrorUseCase.MapRecord<K, V>)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            for (entry in map.entries) {
                if (entry.value in valuesToRemove) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            // An equal map means no value matched, so the method returns without a write or
            // notification.
            if (newMap == oldMap) {
                return removed
            }
            val record = map.firstRecord as ProcessPreApproveErrorUseCase.MapRecord<K, V>
            val snapshot: Snapshot
            val updated: Boolean
            // The modification count read earlier ties this update to that record, and a false
            // result sends the loop round again.
            synchronized(lock) {
                snapshot = currentSnapshot()
                updated = map.attemptUpdate(writableRecord(record, map, snapshot), currentModification, newMap)
            }
            notifyWrite(snapshot, map)
        } while (!updated)
        return removed
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val valuesToRetain = elements.toSet()
        var removed = false
        // Rebuilds the map and retries until it is applied to the record it was built from.
        do {
            val oldMap: PersistentMap<K, V>?
            val currentModification: Int
            synchronized(sync) {
                val current = current(map.firstRecord as ProcessPreApproveErrorUseCase.MapRecord<K, V>)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap!!.builder()
            for (entry in map.entries) {
                // With values {1} and map {a=1, b=2}, only b is removed and the call returns true.
                if (entry.value !in valuesToRetain) {
                    builder.remove(entry.key)
                    removed = true
                }
            }
            val newMap = builder.build()
            if (newMap == oldMap) {
                return removed
            }
            val record = map.firstRecord as ProcessPreApproveErrorUseCase.MapRecord<K, V>
            val snapshot: Snapshot
            val updated: Boolean
            synchronized(lock) {
                snapshot = currentSnapshot()
                updated = map.attemptUpdate(writableRecord(record, map, snapshot), currentModification, newMap)
            }
            notifyWrite(snapshot, map)
        } while (!updated)
        return removed
    }
}
