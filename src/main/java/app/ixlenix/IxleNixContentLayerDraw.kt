/*
 * Couples one IxleNixLayer with a float alpha value.
 */
package app.ixlenix

internal data class IxleNixContentLayerDraw(
    val layer: IxleNixLayer,
    val alpha: Float,
)
