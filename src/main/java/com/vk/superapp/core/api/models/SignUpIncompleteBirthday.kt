/*
 * Carries a partial birthday through the stream serializer. Day, month and year are each written
 * as a nullable int, and CREATOR reads them back in the same order.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer

data class SignUpIncompleteBirthday(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            // Each part keeps its own null, so day 5, month null, year 1990 comes back exactly as
            // 5, null, 1990.
            writeNullableInt(day)
            writeNullableInt(month)
            writeNullableInt(year)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpIncompleteBirthday> {
            override fun createFromSerializer(s: Serializer) =
                SignUpIncompleteBirthday(
                    s.readNullableInt(),
                    s.readNullableInt(),
                    s.readNullableInt()
                )

            override fun newArray(size: Int): Array<SignUpIncompleteBirthday?> = arrayOfNulls(size)
        }
    }
}
