/*
 * Groups value helpers: decimal parsers for UInt and ULong that return null rather than throw on
 * bad or overflowing input, builders for Float AnimationState values, and a Parcel writer for a
 * Boolean. Both parsers accept an optional leading '+' and then digits only. They catch overflow
 * both before and after each multiply-add step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.Parcel
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

object ValueParsers {
    /**
     * Returns null for an empty string, a lone '+', a leading '-' or any non-digit character.
     * Leading zeros are accepted, so "007" gives 7.
     */
    fun parseUInt(str: String): UInt? {
        checkRadix(10)
        val length = str.length
        if (length == 0) {
            return null
        }
        var result = 0
        var i = 0
        val firstChar = str[0]
        // Characters at or above '0' go straight to the digit loop, where a letter fails
        // Character.digit. Below '0', only a '+' followed by more characters is allowed.
        if (firstChar.compareTo('0') >= 0) {
            i = 0
        } else {
            if (length == 1 || firstChar != '+') {
                return null
            }
            i = 1
        }
        // Coarse overflow limit, replaced by the exact one for radix 10 once it is exceeded.
        var limit = 119304647
        while (i < length) {
            val digit = Character.digit(str[i].code, 10)
            if (digit < 0) {
                return null
            }
            // Once result passes the coarse limit, the exact limit Integer.divideUnsigned(-1, 10)
            // = 429496729 applies, and any larger result would overflow when multiplied by 10.
            val compare = Integer.compareUnsigned(result, limit)
            if (compare > 0) {
                if (limit == 119304647) {
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                } else {
                    return null
                }
            }
            val scaled = result * 10
            result = digit + scaled
            // The sum wraps below scaled only on overflow. "4294967295" gives 429496729 * 10 + 5,
            // the largest UInt, while "4294967296" wraps to 0 and returns null.
            if (Integer.compareUnsigned(result, scaled) < 0) {
                return null
            }
            i++
        }
        return result.toUInt()
    }

    /**
     * Follows the same rules as parseUInt with 64-bit arithmetic. The exact limit is
     * 1844674407370955161, so "18446744073709551615" parses to ULong.MAX_VALUE and
     * "18446744073709551616" returns null.
     */
    fun parseULong(str: String): ULong? {
        checkRadix(10)
        val length = str.length
        if (length == 0) {
            return null
        }
        var i = 0
        val firstChar = str[0]
        if (firstChar.compareTo('0') >= 0) {
            i = 0
        } else {
            if (length == 1 || firstChar != '+') {
                return null
            }
            i = 1
        }
        var result = 0L
        // Coarse overflow limit, replaced by the exact one for radix 10 once it is exceeded.
        var limit = 512409557603043100L
        while (i < length) {
            val digit = Character.digit(str[i].code, 10)
            if (digit < 0) {
                return null
            }
            val compare = java.lang.Long.compareUnsigned(result, limit)
            if (compare > 0) {
                if (limit == 512409557603043100L) {
                    limit = java.lang.Long.divideUnsigned(-1L, 10)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                        return null
                    }
                } else {
                    return null
                }
            }
            val scaled = result * 10
            result = (digit.toLong() and 4294967295L) + scaled
            if (java.lang.Long.compareUnsigned(result, scaled) < 0) {
                return null
            }
            i++
        }
        return result.toULong()
    }

    /**
     * Copies the state's converter, frame times and running flag, replacing only value and
     * velocity, which default to the current ones.
     */
    fun copyFloatAnimationState(
        animationState: AnimationState<Float, AnimationVector1D>,
        value: Float = (animationState.value as Number).toFloat(),
        velocity: Float = (animationState.velocityVector as AnimationVector1D).value,
    ): AnimationState<Float, AnimationVector1D> =
        AnimationState(
            typeConverter = animationState.typeConverter,
            initialValue = value,
            initialVelocityVector = AnimationVector1D(velocity),
            lastFrameTimeNanos = animationState.lastFrameTimeNanos,
            finishedTimeNanos = animationState.finishedTimeNanos,
            isRunning = animationState.isRunning,
        )

    /**
     * Both frame times start at Long.MIN_VALUE and isRunning is false, so the state starts idle
     * with no recorded frame.
     */
    fun newFloatAnimationState(value: Float, velocity: Float = 0.0f): AnimationState<Float, AnimationVector1D> =
        AnimationState(
            typeConverter = Float.VectorConverter,
            initialValue = value,
            initialVelocityVector = AnimationVector1D(velocity),
            lastFrameTimeNanos = Long.MIN_VALUE,
            finishedTimeNanos = Long.MIN_VALUE,
            isRunning = false,
        )

    /**
     * Writes a marker 1 and then 1 or 0 for the value. The value must be non-null, since value!!
     * throws after the marker is already written.
     */
    fun writeBooleanValue(parcel: Parcel, value: Boolean?) {
        parcel.writeInt(1)
        parcel.writeInt(if (value!!) 1 else 0)
    }

    fun throwNull() {
        throw NullPointerException()
    }
}
