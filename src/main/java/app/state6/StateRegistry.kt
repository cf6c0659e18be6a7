package app.state6

import androidx.datastore.preferences.protobuf.o_2
import ui.clearable.ClearableValue
import vx.o1_2
import vx.y0_2

class StateRegistry(
    private val stateMap: ConcurrentStateMap,
    private val initialValueFactory: ValueSetter,
    private val initialValue: Any?
) : o_2() {
    /**
     * The cast throws if the key already holds a value that is not a y0_2.
     */
    fun getOrCreateState(key: String): y0_2 {
        return (
            stateMap[key]
                ?: o1_2.a(initialValue)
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
            ) as y0_2
    }
}
