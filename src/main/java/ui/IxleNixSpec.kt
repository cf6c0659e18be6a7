package ui

import app.gradient.LinearGradientBrush
import j2.BoxedColor
import androidx.compose.ui.graphics.Shape
import z3.BoxedDp

/**
 * Visual configuration for a photon button surface.
 *
 * Groups all visual properties related to shape, fill, stroke, and effects.
 */
data class IxleNixSpec(
    /**
     * Shape of the button container.
     */
    val shape: Shape,
    /**
     * Background color of the button.
     */
    val backgroundColor: BoxedColor,
    /**
     * Brush used for the button border stroke.
     */
    val strokeBrush: LinearGradientBrush,
    /**
     * Width of the button border stroke.
     */
    val strokeWidth: BoxedDp,
    /**
     * Color used for photon accents.
     */
    val photonColor: BoxedColor,
    /**
     * Color used for accessory accents.
     */
    val accessoryColor: BoxedColor,
    /**
     * Blur radius for the accessory.
     */
    val accessoryBlurRadius: BoxedDp,
    /**
     * Primary inner shadow color.
     */
    val innerShadowColor: BoxedColor,
    /**
     * Offset for the primary inner shadow.
     */
    val innerShadowOffset: BoxedDp,
    /**
     * Blur radius for the primary inner shadow.
     */
    val innerShadowBlurRadius: BoxedDp,
    /**
     * Secondary inner shadow color.
     */
    val innerShadow2Color: BoxedColor,
    /**
     * Offset for the secondary inner shadow.
     */
    val innerShadow2Offset: BoxedDp,
    /**
     * Blur radius for the secondary inner shadow.
     */
    val innerShadow2BlurRadius: BoxedDp,
)
