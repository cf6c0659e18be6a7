/*
 * Walks a linked set in insertion order by following each link's next key. It stops after map.size
 * elements rather than at an end marker. A key missing from the map raises
 * ConcurrentModificationException.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentSetIterator<E>(
    private var nextKey: Any?,
    private val map: Map<E, PersistentSetLink>
) : Iterator<E> {

    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val key = nextKey
        index++
        val o = map[key as E]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($key) has changed after it was added to the persistent set."
            )
        nextKey = o.next
        return key
    }
}
