package app.state6

import androidx.datastore.preferences.protobuf.o_2

/**
 * factory is public. store and resetter are not kept as properties.
 */
public class StateHolderWithFactory(
    store: ConcurrentStateMap,
    resetter: MapResetter,
    public val factory: () -> Map<Any, Any>
) : o_2()
