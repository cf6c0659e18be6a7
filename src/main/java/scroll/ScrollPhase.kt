/*
 * A sealed set of scroll phases, with StartPhase as its single case.
 */
package scroll

/**
 * Possible scroll phases
 */
internal sealed interface ScrollPhase {
    object StartPhase : ScrollPhase { override fun toString(): String = "Start" }
}
