/*
 * Holds conversion helpers: a Compose dp-to-pixel conversion, a thrower that names the serial
 * fields missing from a bitmask, and two converters between fy.i_2 and qx.e_2 values through
 * java.time, using the zone held in fy.l.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Reads LocalDensity from the current composition, so the result follows screen density: 8f at
 * density 2 gives 16f.
 */
@Composable
fun Float.pxOfDp(): Float {
    return with(LocalDensity.current) {
        this@pxOfDp.dp.toPx()
    }
}

fun throwMissingFields(seen1: Int, expected: Int, descriptor: SerialDescriptor): Nothing {
    val list: MutableList<String> = mutableListOf()
    // Bits set in expected but clear in seen1 mark the missing fields. With seen1 0b101 and
    // expected 0b111, 0b010 is left, so only the name of element 1 is listed.
    var missing: Int = seen1.inv() and expected

    for (fieldNumber in 0 until 32) {
        if (missing and 1 != 0) {
            list.add(descriptor.getElementName(fieldNumber))
        }
        missing = missing ushr 1
    }

    throw MissingFieldException(list, descriptor.serialName)
}

fun fy.i_2.toTimestamp(timeZone: fy.l): qx.e_2 {
    val organizeTimestamp = this.a.atZone(timeZone.a).toInstant()
    return qx.e_2.a_2.b(
        organizeTimestamp.nano,
        organizeTimestamp.epochSecond
    )
}

fun qx.e_2.toLocalDateTime(timeZone: fy.l): fy.i_2 {
    return try {
        fy.i_2(
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(this.a, this.b.toLong()),
                timeZone.a
            )
        )
    } catch (cause: DateTimeException) {
        // A DateTimeException, such as one from an out-of-range epoch second, is rethrown wrapped
        // in fy.a_2.
        throw fy.a_2(cause)
    }
}
