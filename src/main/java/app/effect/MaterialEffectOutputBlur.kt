/*
 * Pairs an optional LayerBlurDrawer with an optional Float Producer named radiusDp.
 */
package app.effect

import wu.Producer

internal data class MaterialEffectOutputBlur(
    val state: LayerBlurDrawer?,
    val radiusDp: Producer<Float>?,
)
