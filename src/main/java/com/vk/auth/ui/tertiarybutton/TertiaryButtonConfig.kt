package com.vk.auth.ui.tertiarybutton

import com.vk.core.serialize.Serializer

data class TertiaryButtonConfig(
    val show: Boolean,
    val text: Int?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Reads in the order serializeTo() writes: show first, then the nullable text. Changing either side
     * alone misreads the stream.
     */
    private constructor(serializer: Serializer) : this(
        show = serializer.readBoolean(),
        text = serializer.readNullableInt()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<TertiaryButtonConfig> = object : Serializer.Creator<TertiaryButtonConfig> {
            override fun createFromSerializer(serializer: Serializer): TertiaryButtonConfig {
                return TertiaryButtonConfig(serializer)
            }

            override fun newArray(size: Int): Array<TertiaryButtonConfig?> {
                return arrayOfNulls(size)
            }
        }

        init {
            // Builds a default instance that is not kept
            TertiaryButtonConfig(show = false, text = null)
        }
    }

    override fun serializeTo(s: Serializer) {
        // show goes out as an int, 1 or 0.
        s.writeInt(if (show) 1 else 0)
        s.writeNullableInt(text)
    }

}
