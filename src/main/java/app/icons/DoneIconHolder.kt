/*
 * Builds a 24×24 icon from one closed outline filled black and keeps the built ImageVector in the
 * object's field, so the path is assembled on the first call and later calls return that same
 * instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object DoneIconHolder {

    private var cachedIcon: ImageVector? = null

    /**
     * Returns the "Done" icon. The icon is built on the first call and cached.
     *
     * @return The "Done" [ImageVector].
     */
    fun getDoneIcon(): ImageVector {
        // A non-null field returns here, so the builder below runs only while nothing is cached.
        cachedIcon?.let { return it }

        val built = ImageVector.Builder(
            name = "Done24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Both arms are bands between parallel edges: (20.2071, 7.7071)–(9.7071,
                    // 18.2071) lies on x + y = 27.9142 and (9.0, 16.0858)–(18.7929, 6.2929) on x +
                    // y = 25.0858, so that arm is 2.8284 / √2 = 2 units thick, and the short arm
                    // works out the same way.
                    moveTo(20.2071f, 6.2929f)
                    curveTo(20.5976f, 6.6834f, 20.5976f, 7.3166f, 20.2071f, 7.7071f)
                    lineTo(9.7071f, 18.2071f)
                    curveTo(9.3166f, 18.5976f, 8.6834f, 18.5976f, 8.2929f, 18.2071f)
                    lineTo(4.2929f, 14.2071f)
                    curveTo(3.9024f, 13.8166f, 3.9024f, 13.1834f, 4.2929f, 12.7929f)
                    curveTo(4.6834f, 12.4024f, 5.3166f, 12.4024f, 5.7071f, 12.7929f)
                    lineTo(9.0f, 16.0858f)
                    lineTo(18.7929f, 6.2929f)
                    curveTo(19.1834f, 5.9024f, 19.8166f, 5.9024f, 20.2071f, 6.2929f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color.Black)
            )
        }.build()

        cachedIcon = built
        return built
    }

}
