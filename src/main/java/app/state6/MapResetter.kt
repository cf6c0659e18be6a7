/*
 * Replaces a map's contents with a fresh mapFactory result, clearing and refilling while holding
 * the map's own lock.
 */
package app.state6

public class MapResetter (
    private val mapFactory: () -> Map<Any, Any>
) : (MutableMap<Any, Any>) -> Unit {
    override fun invoke(stateMap: MutableMap<Any, Any>) {
        synchronized(stateMap) {
            stateMap.clear()
            stateMap.putAll(mapFactory.invoke())
        }
    }
}
