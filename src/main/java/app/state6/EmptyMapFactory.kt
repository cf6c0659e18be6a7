/*
 * Exposes a shared function that returns an empty map.
 */
package app.state6

object EmptyMapFactory {
    public val EMPTY_MAP_FACTORY: () -> Map<Any, Any> = ::emptyMap
}
