/*
 * Records one pointer's current and previous uptime, position and pressed state, plus its
 * pressure, with a consumption flag kept private. Positions are packed into Long values and are
 * rendered through PackedOffset only when formatted as text.
 */
package app.pointer

import geometry.PackedOffset
import input.PointerIdFormat

class PointerInputChange(
    val pointerId: Long,
    val uptimeMillis: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Long,
    val previousPressed: Boolean) {

    /**
     * Starts false, and nothing in this class changes it.
     */
    private var consumed = false

    override fun toString(): String {
        return "IndirectPointerInputChange(" +
            "id=${PointerIdFormat.toDisplayString(pointerId)}, " +
            "uptimeMillis=$uptimeMillis, " +
            "position=${PackedOffset.toDisplayString(position)}, " +
            "pressed=$pressed, " +
            "pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=${PackedOffset.toDisplayString(previousPosition)}, " +
            "previousPressed=$previousPressed, " +
            "isConsumed=$consumed" +
            ")"
    }
}
