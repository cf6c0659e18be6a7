/*
 * Groups the optional overlay brushes and the drawing overlay into one value, so
 * BackdropBlurElement can compare them as a single field.
 */
package app.graphics.gesture

import androidx.compose.ui.graphics.Brush

internal class BackdropBlurOverlays(
    val color: Brush?,
    val fallback: Brush?,
    val forDrawing: BackdropBlurOverlayForDrawing?,
) {

    /**
     * Two instances are equal when all three fields match, with null equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackdropBlurOverlays) return false

        if (color != other.color) return false
        if (fallback != other.fallback) return false
        if (forDrawing != other.forDrawing) return false

        return true
    }

    /**
     * Null fields hash as 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + (forDrawing?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BackdropBlurOverlays(color=$color, fallback=$fallback, forDrawing=$forDrawing)"
    }
}
