/*
 * Carries one integer x/y point through the Serializer stream as two ints, x first. equals and
 * hashCode compare by content, so lists of points compare element by element.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

class WebClickablePoint(val xCoordinate: Int, val yCoordinate: Int) :
    Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeInt(xCoordinate)
        s.writeInt(yCoordinate)
    }

    override fun toString() = "WebClickablePoint(x=$xCoordinate, y=$yCoordinate)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebClickablePoint) return false

        if (xCoordinate != other.xCoordinate) return false
        if (yCoordinate != other.yCoordinate) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two coordinates with the usual multiplier of 31. For example, x=2 and y=3
        // gives 31*2+3 = 65, and equal points always get equal hashes.
        var result = xCoordinate
        result = 31 * result + yCoordinate
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebClickablePoint> {
            // Kotlin evaluates arguments left to right, so the first readInt becomes x and the
            // second becomes y, matching the write order.
            override fun createFromSerializer(s: Serializer) =
                WebClickablePoint(s.readInt(), s.readInt())

            override fun newArray(i: Int) = arrayOfNulls<WebClickablePoint>(i)
        }
    }
}
