package app.state6

import kotlin.reflect.KProperty
import ui.clearable.ClearableValue
import kotlinx.coroutines.flow.MutableStateFlow

class StateRegistry(
    private val stateMap: ConcurrentStateMap,
    private val initialValueFactory: ValueSetter,
    private val initialValue: Any? = null
) {
    /**
     * The cast throws if the key already holds a value that is not a MutableStateFlow.
     */
    fun getOrCreateState(key: String): MutableStateFlow<Any?> {
        return synchronized(stateMap) {
            (
            stateMap[key]
                ?: MutableStateFlow(initialValue)
                        .also { opt ->
                            stateMap.putEntry(
                                key,
                                ClearableValue(
                                    value = opt,
                                    clear = initialValueFactory
                                )
                            )
                            stateMap.putValue(opt, key)
                        }
            ) as MutableStateFlow<Any?>
        }
    }

    /** A property delegated to the registry reads the state stored under its owner's class and its name. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        getOrCreateState("${thisRef?.javaClass?.name}.${property.name}") as T
}
