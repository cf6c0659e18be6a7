package com.vk.auth.ui.tertiarybutton

import com.vk.core.serialize.Serializer

data class TertiaryButtonConfig(
    val show: Boolean,
    val text: Int?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Reads in the order s() writes: show first, then the nullable text. Changing either side
     * alone misreads the stream.
     */
    private constructor(serializer: Serializer) : this(
        show = serializer.b(),
        text = serializer.f()
    )

    companion object {
        @JvmField
        val CREATOR: Serializer.d_2<TertiaryButtonConfig> = object : Serializer.d_2<TertiaryButtonConfig>() {
            override fun a(serializer: Serializer): TertiaryButtonConfig {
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

    override fun s(s: Serializer) {
        // show goes out as an int, 1 or 0.
        s.p(if (show) 1 else 0)
        s.r(text)
    }

}
