package app.timetable

import a5.f_2
import android.text.Spanned
import mw.c_2
import nv.j0_2
import nv.n0_2
import s5.g_2
import java.text.BreakIterator

class TextUtils2 {

    companion object {

        /**
         * n0_2 providers append into the list themselves; any other provider's result is added
         * whole.
         */
        @JvmStatic
        fun collectPackageFragments(provider: j0_2, fqName: c_2, list: ArrayList<Any?>) {
            if (provider is n0_2) {
                provider.c(fqName, list)
                return
            }
            list.addAll(provider.a(fqName))
        }

        @JvmStatic
        fun nextGraphemeBoundary(offset: Int, charSequence: String): Int {
            var nextLimit: Int? = null
            val emojiCompat = getEmojiCompat()

            if (emojiCompat != null) {
                if (emojiCompat.c() != 1) {
                    throw IllegalStateException("Not initialized yet")
                }
                f_2.d(charSequence, "charSequence cannot be null")
                val processor = emojiCompat.e.b

                var next = -1
                // Out-of-range offsets skip the emoji lookup, and BreakIterator.following throws
                // for offsets outside the text.
                if (offset >= 0 && offset < charSequence.length) {
                    val text: Any = charSequence
                    // An emoji span already covering the offset gives the boundary directly
                    val spans = (text as? Spanned)?.getSpans(offset, offset + 1, g_2::class.java)
                    next = if (spans != null && spans.isNotEmpty()) {
                        (text as Spanned).getSpanEnd(spans[0])
                    } else {
                        // The window is 16 chars each side, clamped: offset 5 in a 10-char string
                        // searches 0..10.
                        processor.c(
                            charSequence,
                            maxOf(0, offset - 16),
                            minOf(charSequence.length, offset + 16),
                            Int.MAX_VALUE,
                            true,
                            androidx.emoji2.text.f_2.c_2(offset)
                        ).c
                    }
                }
                if (next != -1) {
                    nextLimit = next
                }
            }

            return nextLimit ?: BreakIterator.getCharacterInstance().run {
                setText(charSequence)
                following(offset)
            }
        }

        @JvmStatic
        fun previousGraphemeBoundary(
            offset: Int,
            charSequence: String
        ): Int {
            var previousLimit: Int? = null
            val emojiCompat = getEmojiCompat()

            if (emojiCompat != null) {
                // Starts from offset - 1 clamped at 0, so offset 0 still passes 0.
                val previous =
                    emojiCompat.b(charSequence, maxOf(0, offset - 1))

                if (previous != -1) {
                    previousLimit = previous
                }
            }

            return previousLimit ?: BreakIterator.getCharacterInstance().run {
                setText(charSequence)
                preceding(offset)
            }
        }

        @JvmStatic
        fun getEmojiCompat(): androidx.emoji2.text.d_2? {
            if (!androidx.emoji2.text.d_2.d()) {
                return null
            }

            val emojiCompat = androidx.emoji2.text.d_2.a()
            return if (emojiCompat.c() == 1) {
                emojiCompat
            } else {
                null
            }
        }

        @JvmStatic
        fun isEmpty(provider: j0_2, fqName: c_2): Boolean {
            // n0_2 answers emptiness itself without building a list.
            if (provider is n0_2) {
                return provider.b(fqName)
            }
            return packageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun packageFragments(provider: j0_2, fqName: c_2): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }
    }
}
