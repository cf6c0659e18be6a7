/*
 * A mutable string-keyed map whose reads and writes go straight to a ConcurrentHashMap, with a
 * second map of ClearableValue entries that outlive clear(). StateRegistry registers a state with
 * putEntry and stores the same object with putValue. Clearing then empties the live map and
 * refills it from the registered entries, so registered objects keep their identity while plain
 * values are dropped.
 */
package app.state6

import app.util.SerializationUtils
import java.util.concurrent.ConcurrentHashMap
import ui.clearable.ClearableValue

public class ConcurrentStateMap : MutableMap<String, Any> {
    private val backingMap = ConcurrentHashMap<String, Any>()
    /**
     * Read through value. It holds only what putEntry registers and is the source clear() restores
     * from.
     */
    private val lazyStore =
        SerializationUtils.createLazy(
            ConcurrentMapFactory
        )

    /**
     * Takes value before key, unlike put, and returns the previous value under key, or null.
     */
    internal fun putValue (
        value: Any,
        key: String
    ): Any? {
        return backingMap.put(key, value)
    }

    internal fun <V : Any> putEntry (key: String, entry: ClearableValue<V>) {
        lazyStore.value.put(key, entry)
    }

    override fun clear() {
        backingMap.clear()
        // Each registered entry runs its clear action on its value and is put back into the map
        backingMap.putAll(
            lazyStore.value.mapValues { (_, stored) ->
                val entry = stored as ClearableValue<Any>
                // The same value object comes back after its clear action runs. For example, a
                // state flow reset by a ValueSetter to its initial value is the instance put back.
                entry.value.also { entry.clear(it) }
            }
        )
    }

    override fun containsKey (key: String): Boolean {
        return backingMap.containsKey(key)
    }

    override fun containsValue(value: Any): Boolean {
        return backingMap.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = backingMap.entries

    override fun get(key: String): Any? {
        return backingMap.get(key)
    }

    override fun isEmpty(): Boolean {
        return backingMap.isEmpty()
    }

    override val keys: MutableSet<String>
        get() = backingMap.keys

    override fun put(key: String, value: Any): Any? {
        return putValue(value, key)
    }

    override fun putAll(from: Map<out String, Any>) {
        backingMap.putAll(from)
    }

    override fun remove(key: String): Any? {
        return backingMap.remove(key)
    }

    override val size: Int get() = backingMap.size

    override val values: MutableCollection<Any>
        get() = backingMap.values
}
