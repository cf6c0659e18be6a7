/*
 * Pairs a list of layer draws with a single blur value in dp.
 */
package app.ixlenix

internal data class IxleNixContentDrawPlan(
    val layers: List<IxleNixContentLayerDraw>,
    val blurDp: Float,
)
