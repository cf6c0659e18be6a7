/*
 * Holds two float weights, a current one and a retained one, as one immutable value.
 */
package app.ixlenix

internal data class IxleNixContentComposite(
    val currentWeight: Float,
    val retainedWeight: Float,
)
