/*
 * Builds a full circle outline that an avatar can be clipped to or drawn with.
 */
package app.shape

import android.content.Context
import android.graphics.Path

class CircleShape : AvatarShape() {
    override fun createPath(
        context: Context,
        centerX: Float,
        centerY: Float,
        radius: Float,
        avatarBorderWidth: Int,
        cropStyle: CropStyle
    ): Path = Path().apply {
        // Starts at the bottom (90°) and sweeps a full negative turn, so the circle is traced
        // counterclockwise on screen.
        addArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 90f, -360f)
    }
}
