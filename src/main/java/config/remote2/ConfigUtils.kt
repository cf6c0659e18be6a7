/*
 * Guards list indexes and throws IndexOutOfBoundsException with messages built by Guava's
 * Strings.lenientFormat. It also offers small helpers: one gets the class captured by a serial
 * descriptor, one checks a Bundle key, and two split delimited strings for the remote config
 * parsers.
 */
package config.remote2

import android.os.Bundle
import kotlin.reflect.KClass
import com.google.common.base.Strings
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import ps.ValueSource

internal object ConfigUtils : ValueSource {
    /**
     * A negative index is reported before size is checked, so index -1 with size -5 gives a
     * message rather than the exception. Index 7 with size 5 gives "index (7) must not be greater
     * than size (5)".
     */
    fun badPositionMessage(index: Int, size: Int, descriptor: String): String {
        return if (index < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", descriptor, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {
            Strings.lenientFormat(
                "%s (%s) must not be greater than size (%s)", descriptor, index, size
            )
        }
    }

    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes run from 0 to size - 1, so a size of 0 accepts no index.
        if (index in 0..<size) {
            return  // Check is sufficient
        }

        // Invalid element index, so create informative message
        val badIndex = if (index < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else { // size <= index
            Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(badIndex)
    }

    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, one past the last element; with size 5, index 5 passes here
        // but would fail checkElementIndex.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
        }
    }

    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // start is judged first. Start 2, end 1, size 5 reports the reversed pair, while start 0,
        // end 9, size 5 reports the end index against size.
        if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
            if (start in 0..size) {
                if (end in 0..size) { // both indices are okay on their own, but the start index is after the end index
                    Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionMessage(end, size, "end index")
                }
            } else {
                badPositionMessage(start, size, "start index")
            }
        )
    }

    fun unwrapSource(desc: SerialDescriptor): KClass<*>? {
        // kotlinx.serialization gives null here when the descriptor has no captured class.
        return desc.capturedKClass
    }

    /**
     * True only when the key maps to a non-null String.
     */
    fun hasWhiteLabelFlowInput(args: Bundle): Boolean =
        args.getString("white_label_flow_input_sat") != null

    /**
     * Each piece is trimmed before it is parsed, so "1, 2,3" gives [1, 2, 3]. Any piece that is
     * not an integer, such as the empty piece in "1,,2", makes the whole result null.
     */
    fun splitToIntList(toSplit: String, delimiter: String): List<Int>? = try {
        toSplit.split(delimiter)
            .map {
                it.trim().toInt()
            }
    } catch (e: Throwable) {
        null
    }

    /**
     * A blank input gives an empty list instead of a single empty piece; pieces are not trimmed,
     * so "a, b" gives ["a", " b"].
     */
    fun splitToList(toSplit: String, delimiter: String): List<String> = if (toSplit.isBlank()) {
        emptyList()
    } else {
        toSplit.split(delimiter)
    }
}
