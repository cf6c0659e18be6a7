package app.drawing

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Compose's outline and stroke calls that take or give packed values (sizes, radii, offsets, caps), for the compiled Java draw lambdas. */
object Outlines {
    /** The shape's outline at the scope's size, direction and density. */
    @JvmStatic
    fun create(shape: Shape, scope: DrawScope): Outline = shape.createOutline(scope.size, scope.layoutDirection, scope)

    /** The x radius of the top-left corner. */
    @JvmStatic
    fun topLeftRadiusX(roundRect: RoundRect): Float = roundRect.topLeftCornerRadius.x

    /** Adds [other] to [path] where it stands. */
    @JvmStatic
    fun addPath(path: Path, other: Path) = path.addPath(other)

    /** A stroke [width] px wide with the default miter, cap and join. */
    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width)
}
