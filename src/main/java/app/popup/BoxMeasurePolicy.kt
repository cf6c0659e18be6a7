/*
 * Measures every child with the parent's constraints and stacks all of them at the top-left
 * corner. The layout takes the size of the widest and tallest child.
 */
package app.popup

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal object BoxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children the layout is 0x0; a single child sets the layout size exactly.
        when (measurables.size) {
            0 -> return layout(0, 0) {}
            1 -> {
                val p = measurables[0].measure(constraints)
                return layout(p.width, p.height) { p.place(0, 0) }
            }
        }

        // Example: children of 100x40 and 60x80 give a 100x80 layout, with later children drawn
        // over earlier ones.
        val allMeasured: ArrayList<Placeable> = ArrayList(measurables.size)
        var maxW = 0
        var maxH = 0
        measurables.forEach {
            val p = it.measure(constraints)
            maxW = maxOf(maxW, p.width)
            maxH = maxOf(maxH, p.height)
            allMeasured.add(p)
        }
        return layout(maxW, maxH) {
            allMeasured.forEach {
                it.place(0, 0)
            }
        }
    }
}
