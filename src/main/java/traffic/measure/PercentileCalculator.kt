/*
 * Picks percentiles from a non-empty copy of the list, in the given order. When the position falls
 * between two values, it averages them.
 */
package traffic.measure

import kotlin.math.ceil
import kotlin.math.floor

public class PercentileCalculator(data: List<Long>) {
    public val values: List<Long>

    init {
        values = data.toList()
        if (values.isEmpty()) {
            throw IllegalArgumentException("Impossible to calculate percentile for empty list.")
        }
    }

    public fun percentile(fraction: Double): Long {
        // Example with 4 values: fraction 0.5 gives 1.0, so values[1] is returned. Fraction 0.6
        // gives 1.4, so values[1] and values[2] are averaged with integer division.
        val floorIndex = floor(fraction * values.size - 1).toInt()
        val ceilIndex = ceil(fraction * values.size - 1).toInt()
        if (ceilIndex > values.size - 1) {
            return values.last()
        }
        if (floorIndex < 0) {
            return values.first()
        }
        return if (floorIndex == ceilIndex) {
            values[floorIndex]
        } else {
            (values[floorIndex] + values[ceilIndex]) / 2
        }
    }
}
