package app.ixlenix

import z3.m_2

/**
 * The same as IxleNixContentDrawPlan, with an added size of type m_2.
 */
internal data class IxleNixContentCompositeRenderPlan(
    val layers: List<IxleNixContentLayerDraw>,
    val size: m_2,
    val blurDp: Float,
)
