/*
 * Yields map values from the odd slots of an alternating key-value buffer.
 */
package app.collections

internal class MapValueIterator<K, V> : MapIterator<K, V, V>() {

    override fun next(): V {
        val value = buffer[cursor + 1]
        cursor += 2

        return value as V
    }
}
