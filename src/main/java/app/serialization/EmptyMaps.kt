package app.serialization

/**
 * Kotlin's empty map (kotlin.collections.EmptyMap, private to the standard library) under the name
 * the Java callers read it by.
 */
object EmptyMaps : Map<Any?, Nothing> by emptyMap() {
    @JvmField
    val instance: EmptyMaps = this

    override fun toString(): String = "{}"
}
