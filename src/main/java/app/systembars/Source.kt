package app.systembars

/**
 * Holds the system bars' state: [accepts] applies a new one (null re-applies the current one) and
 * says whether that worked; [getItem] gives the state now in force.
 */
interface Source {
    fun accepts(state: SystemBarsState?): Boolean

    fun getItem(): SystemBarsState?
}
