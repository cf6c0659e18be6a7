package app.collections

/**
 * Kotlin's map builder (buildMap's kotlin.collections.builders.MapBuilder) under the name the
 * navigation graph's Java blocks use for an entry's metadata; build keeps insertion order.
 */
class ParamsBuilder<K, V> : LinkedHashMap<K, V>() {
    fun build(): Map<K, V> = this
}
