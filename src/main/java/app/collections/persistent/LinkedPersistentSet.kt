/*
 * Keeps insertion order by storing, for each element, a link to its neighbours, together with the
 * first and last elements. Both ends are EmptyMarker when the set is empty. Add and remove return
 * a new set and relink only the entries next to the changed element. Iteration starts at first and
 * follows the next links.
 */
package app.collections.persistent

import app.collections.internal.EmptyMarker
import r1.e_2
import app.collections.d_2

/**
 * Insertion-ordered persistent set: every element is chained to its neighbours
 * through the links stored next to it in [elements].
 */
@Suppress("UNCHECKED_CAST")
class LinkedPersistentSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val elements: d_2<E, PersistentSetLink>
) : AbstractSet<E>(), e_2<E> {

    override val size: Int get() = elements.size

    override fun contains(element: E): Boolean = elements.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentSetIterator(first, elements)

    /**
     * Appends at the end; an element already present keeps its place and this set is returned. The
     * old last element's link gets o as next, and o gets the old last as prev and EmptyMarker as
     * next.
     */
    override fun add_2(o: E): LinkedPersistentSet<E> {
        val map = this.elements
        if (map.containsKey(o)) return this
        if (isEmpty()) {
            val newMap = map.c(o, PersistentSetLink())
            return LinkedPersistentSet(o, o, newMap)
        } else {
            val prev = this.last
            val link = map[prev as E]!!
            val newMap = map
                .c(prev as E, PersistentSetLink(link.prev, o))
                .c(o, PersistentSetLink(prev, EmptyMarker))
            return LinkedPersistentSet(this.first, o, newMap)
        }
    }

    /**
     * Returns this when the element is absent. From a, b, c, removing b links a forward to c and c
     * back to a, and keeps first a and last c. Removing a instead makes b first, because a's prev
     * is EmptyMarker.
     */
    override fun c0(element: E): LinkedPersistentSet<E> {
        val link = elements[element] ?: return this
        val prev = link.prev
        val next = link.next
        var map = elements
        val node = map.a
        val newNode = node.v(element?.hashCode() ?: 0, 0, element)
        if (node !== newNode) {
            map = if (newNode == null) d_2.c as d_2<E, PersistentSetLink> else d_2(newNode, map.size - 1)
        }
        if (prev !== EmptyMarker) {
            val prevLink = map[prev as E]!!
            map = map.c(prev as E, PersistentSetLink(prevLink.prev, next))
        }
        if (next !== EmptyMarker) {
            val nextLink = map[next as E]!!
            map = map.c(next as E, PersistentSetLink(prev, nextLink.next))
        }
        return LinkedPersistentSet(
            if (prev !== EmptyMarker) this.first else next,
            if (next !== EmptyMarker) this.last else prev,
            map
        )
    }

    companion object {
        val EMPTY: LinkedPersistentSet<Nothing> =
            LinkedPersistentSet(EmptyMarker, EmptyMarker, d_2.c)
    }
}
