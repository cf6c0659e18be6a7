package app.effect

import wu.a_2

/**
 * Either field may be null independently; nothing requires them together.
 */
internal data class MaterialEffectOutputBlur(
    val state: LayerBlurDrawer?,
    val radiusDp: a_2<Float>?,
)
