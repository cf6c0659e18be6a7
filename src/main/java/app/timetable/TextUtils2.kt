/*
 * Holds static helpers for two jobs: finding grapheme boundaries, and gathering package fragments
 * from Kotlin reflection providers with a shortcut for PackageFragmentProviderOptimized. The
 * boundary helpers prefer EmojiCompat's emoji extents and fall back to a character BreakIterator.
 * getEmojiCompat gates the emoji path, so until EmojiCompat is configured and loaded, both
 * boundary functions rely on BreakIterator alone.
 */
package app.timetable

import androidx.core.util.Preconditions
import androidx.emoji2.text.EmojiCompat
import android.text.Spanned
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import androidx.emoji2.text.EmojiSpan
import java.text.BreakIterator

class TextUtils2 {

    companion object {

        /**
         * PackageFragmentProviderOptimized providers append into the list themselves; any other provider's result is added
         * whole.
         */
        @JvmStatic
        fun collectPackageFragments(provider: PackageFragmentProvider, fqName: FqName, list: ArrayList<Any?>) {
            if (provider is PackageFragmentProviderOptimized) {
                @Suppress("UNCHECKED_CAST")
                provider.collectPackageFragments(fqName, list as ArrayList<PackageFragmentDescriptor>)
                return
            }
            // Other providers build their own collection, which is appended after whatever list
            // already holds.
            list.addAll(provider.getPackageFragments(fqName))
        }

        @JvmStatic
        fun nextGraphemeBoundary(offset: Int, charSequence: String): Int {
            var nextLimit: Int? = null
            val emojiCompat = getEmojiCompat()

            if (emojiCompat != null) {
                if (emojiCompat.loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    throw IllegalStateException("Not initialized yet")
                }
                Preconditions.checkNotNull(charSequence, "charSequence cannot be null")

                var next = -1
                // Offsets outside 0 until length leave next at -1, as does getEmojiEnd when no
                // emoji covers offset, and -1 sends the lookup to BreakIterator.
                if (offset >= 0 && offset < charSequence.length) {
                    val text: Any = charSequence
                    // An emoji span already covering the offset gives the boundary directly
                    val spans = (text as? Spanned)?.getSpans(offset, offset + 1, EmojiSpan::class.java)
                    next = if (spans != null && spans.isNotEmpty()) {
                        (text as Spanned).getSpanEnd(spans[0])
                    } else {
                        // EmojiCompat searches a window of 16 chars each side, clamped: offset 5
                        // in a 10-char string searches 0..10.
                        emojiCompat.getEmojiEnd(charSequence, offset)
                    }
                }
                if (next != -1) {
                    nextLimit = next
                }
            }

            // following returns the first boundary after offset, such as 1 for offset 0 in "ab",
            // or BreakIterator.DONE when offset is the last boundary.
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
                // Probing offset - 1 looks at the character just before offset, so an emoji ending
                // there yields its start; maxOf keeps offset 0 from probing -1.
                val previous =
                    emojiCompat.getEmojiStart(charSequence, maxOf(0, offset - 1))

                if (previous != -1) {
                    previousLimit = previous
                }
            }

            // preceding returns the last boundary before offset, such as 1 for offset 2 in "abc".
            return previousLimit ?: BreakIterator.getCharacterInstance().run {
                setText(charSequence)
                preceding(offset)
            }
        }

        @JvmStatic
        fun getEmojiCompat(): EmojiCompat? {
            if (!EmojiCompat.isConfigured()) {
                return null
            }

            val emojiCompat = EmojiCompat.get()
            // A configured instance that is still loading or failed to load is treated like an
            // unconfigured one.
            return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                emojiCompat
            } else {
                null
            }
        }

        @JvmStatic
        fun isEmpty(provider: PackageFragmentProvider, fqName: FqName): Boolean {
            // PackageFragmentProviderOptimized answers emptiness itself without building a list.
            if (provider is PackageFragmentProviderOptimized) {
                return provider.isEmpty(fqName)
            }
            // Other providers build the full fragment list just to test it for emptiness.
            return packageFragments(provider, fqName).isEmpty()
        }

        @JvmStatic
        fun packageFragments(provider: PackageFragmentProvider, fqName: FqName): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            collectPackageFragments(provider, fqName, list)
            return list
        }
    }
}
