package app.collections

/**
 * Iterates key-value pairs from a buffer where each key is followed directly by its value.
 */
internal class MapEntryIterator<K, V>(val map: MapStore<K, V>) : MapIterator<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> {
        // Keys and values are stored alternately in the buffer
        val index = cursor
        // Skip past both the key slot and its value slot.
        cursor = index + 2
        return MapEntry(map, buffer[index] as K, buffer[index + 1] as V)
    }
}
