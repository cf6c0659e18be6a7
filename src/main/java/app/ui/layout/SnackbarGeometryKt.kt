package app.ui.layout

import avatar.border.AvatarConfig

/**
 * Example: a size of 40 with a border of 2 counted in the measure gives 18; otherwise it gives 20.
 */
fun AvatarConfig.halfInnerWidth(): Float {
    val left = size
    val extra = borderConfig
    // The border is excluded on both sides when it counts toward the measured size.
    if (extra.isBorderConsideredInMeasure) {
        return (left - extra.borderWidth * 2) / 2.0f
    }
    return left / 2.0f
}
