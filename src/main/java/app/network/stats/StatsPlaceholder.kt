package app.network.stats

/**
 * Holds no state; both constructors build identical empty instances.
 */
class StatsPlaceholder {
    constructor()

    /** The argument is ignored. */
    constructor(value: Int)
}
