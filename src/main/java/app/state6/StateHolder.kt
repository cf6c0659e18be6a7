package app.state6

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.reflect.KProperty

/**
 * Adds only the public provider on top of the store: a property delegated to it reads the shared
 * flow (replay 1, overflow as given) kept in the store under its owner's class and name.
 */
class StateHolder(
    private val store: ConcurrentStateMap,
    val provider: BufferOverflow
) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = synchronized(store) {
        store.getOrPut("${thisRef?.javaClass?.name}.${property.name}") {
            MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = provider)
        } as T
    }
}
