/*
 * Exposes only factory as a property; store and resetter are plain constructor parameters.
 */
package app.state6


public class StateHolderWithFactory(
    store: ConcurrentStateMap,
    resetter: MapResetter,
    public val factory: () -> Map<Any, Any>
)
