package app.state6

import androidx.datastore.preferences.protobuf.o_2
import placeholder.a_2

/**
 * Adds only the public provider on top of o_2.
 */
class StateHolder(
    private val store: ConcurrentStateMap,
    val provider: a_2
) : o_2()
