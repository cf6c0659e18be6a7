/*
 * Provides a base for search parameters that serializes a type code and an optional city to a
 * stream. It also provides a helper that joins text parts into one comma-separated string. Only
 * type takes part in equality and hashing.
 */
package com.vk.superapp.api.dto.common

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.identity.WebCity
import text.StringUtils
import java.util.Locale

abstract class SearchParams : Serializer.StreamParcelableAdapter() {
    /**
     * Zero is the value that isDefault treats as default, unless a subclass overrides isDefault.
     */
    var type: Int = 0
    var city: WebCity? = null

    open fun isDefault() = type == 0

    /**
     * city is ignored here, so params that differ only in city compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int = type

    /**
     * This method is final, so every subclass writes the same layout: type first, then city.
     */
    final override fun serializeTo(serializer: Serializer) {
        serializer.writeInt(type)
        serializer.writeParcelable(city)
    }

    class SearchTextJoiner {
        val text = StringBuilder()

        // The first part is capitalized; later parts follow ", " and start in lower case.
        fun append(text: String) {
            var add = text
            if (this.text.isEmpty()) {
                this.text.append(StringUtils.capitalize(add))
                return
            }
            // Example: if the text is "X", appending "Tverskaya" gives "X, tverskaya". An empty
            // part still adds ", ".
            if (add.isNotEmpty() && !add[0].isLowerCase()) {
                add = add.substring(0, 1).lowercase(Locale.getDefault()) + add.substring(1)
            }
            this.text.append(", ").append(add)
        }

        override fun toString(): String = text.toString()
    }
}
