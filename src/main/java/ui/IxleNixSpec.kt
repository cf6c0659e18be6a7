package ui

import app.gradient.LinearGradientBrush
import j2.BoxedColor
import androidx.compose.ui.graphics.Shape
import z3.f_2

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
    val strokeWidth: f_2,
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
    val accessoryBlurRadius: f_2,
    /**
     * Primary inner shadow color.
     */
    val innerShadowColor: BoxedColor,
    /**
     * Offset for the primary inner shadow.
     */
    val innerShadowOffset: f_2,
    /**
     * Blur radius for the primary inner shadow.
     */
    val innerShadowBlurRadius: f_2,
    /**
     * Secondary inner shadow color.
     */
    val innerShadow2Color: BoxedColor,
    /**
     * Offset for the secondary inner shadow.
     */
    val innerShadow2Offset: f_2,
    /**
     * Blur radius for the secondary inner shadow.
     */
    val innerShadow2BlurRadius: f_2,
)
