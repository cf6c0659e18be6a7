/*
 * Carries a subtitle Cue across a Parcel by packing its text, four supported span kinds, layout
 * parameters and bitmap into a single Bundle. writeToParcel builds the Bundle and readCue rebuilds
 * an equivalent Cue from it. The two sides share two contracts. The first is the Cue.* and
 * CueSpanBundler keys. The second is the numeric span type codes 1 to 4, which must stay in step
 * on both sides. When a key is missing, readCue puts in a fixed default, so a partial or empty
 * Bundle still yields a Cue.
 */
package one.video.exo.model.text

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import one.video.player.model.text.SubtitleRenderItem
import subtitle.Cue
import subtitle.CueSpanBundler
import subtitle.FontFamilySpan
import subtitle.RubyTextSpan
import subtitle.TwoDigitsSpan
import subtitle.VerticalContextSpan
import java.util.ArrayList

/**
 * The text passed to SubtitleRenderItem is the cue text as a String. It is the empty string when
 * the cue has no text, as for bitmap cues.
 */
public class SubtitleRenderItemExo(@JvmField public val cue: Cue) : SubtitleRenderItem(cue.text?.toString() ?: ""), Parcelable {

    /**
     * CREATOR uses this constructor. The Cue is rebuilt by readCue before the primary constructor
     * runs.
     */
    public constructor(parcel: Parcel) : this(readCue(parcel))

    override fun describeContents(): Int = 0

    /**
     * Everything goes into one Bundle that is written last. readCue therefore reads exactly one
     * Bundle back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val bundle = Bundle()

        cue.text?.let {
            // put text
            bundle.putCharSequence(Cue.TEXT, it)

            // put spans
            if (it is Spanned) {
                // Each entry comes from CueSpanBundler.bundleSpan with a type code. The codes are
                // 1 for RubyTextSpan, 2 for TwoDigitsSpan, 3 for VerticalContextSpan and 4 for
                // FontFamilySpan. For example, a FontFamilySpan over characters 0 to 3 becomes one
                // type-4 entry with its FAMILY. readCue turns that entry back into a
                // FontFamilySpan over 0 to 3 with the same flags.
                val spans = ArrayList<Bundle>()
                for (span in it.getSpans(0, it.length, RubyTextSpan::class.java)) {
                    val spanBundle = Bundle()
                    spanBundle.putString(RubyTextSpan.TEXT, span.text)
                    spanBundle.putInt(RubyTextSpan.TEXT_POSITION_VALUE, span.textPosition)
                    spans.add(CueSpanBundler.bundleSpan(it, span, 1, spanBundle))
                }
                for (span in it.getSpans(0, it.length, TwoDigitsSpan::class.java)) {
                    val spanBundle = Bundle()
                    spanBundle.putInt(TwoDigitsSpan.POSITION_VALUE, span.positionValue)
                    spanBundle.putInt(TwoDigitsSpan.LEFT_SUBDIGIT, span.leftSubdigit)
                    spanBundle.putInt(TwoDigitsSpan.RIGHT_SUBDIGIT, span.rightSubdigit)
                    spans.add(CueSpanBundler.bundleSpan(it, span, 2, spanBundle))
                }
                for (span in it.getSpans(0, it.length, VerticalContextSpan::class.java)) {
                    // VerticalContextSpan has no fields to save, so no extra bundle is passed.
                    // readCue's type-3 branch accordingly never reads one.
                    spans.add(CueSpanBundler.bundleSpan(it, span, 3, null))
                }
                for (span in it.getSpans(0, it.length, FontFamilySpan::class.java)) {
                    val spanBundle = Bundle()
                    spanBundle.putString(FontFamilySpan.FAMILY, span.family)
                    spans.add(CueSpanBundler.bundleSpan(it, span, 4, spanBundle))
                }
                // The SPANS key is left out when no supported span was found. readCue then keeps
                // the stored text without rebuilding spans.
                if (spans.isNotEmpty()) {
                    bundle.putParcelableArrayList(Cue.SPANS, spans)
                }
            }
        }

        // put params
        bundle.putSerializable(Cue.ALIGNMENT, cue.alignment)
        bundle.putSerializable(Cue.LINE_ANCHOR, cue.lineAnchor)
        // POSITION and POSITION_ANCHOR are always written as a pair. readCue reads either one only
        // when both keys are present.
        bundle.putFloat(Cue.POSITION, cue.position)
        bundle.putInt(Cue.POSITION_ANCHOR, cue.positionAnchor)
        bundle.putInt(Cue.TEXT_SIZE_TYPE, cue.textSizeType)
        bundle.putFloat(Cue.TEXT_SIZE, cue.textSize)
        bundle.putInt(Cue.WINDOW_COLOR, cue.windowColor)
        bundle.putInt(Cue.SHEAR_DEGREES, cue.shearDegrees)
        // SIZE is written next to SHEAR_DEGREES. readCue also reads that pair only when both keys
        // exist.
        bundle.putFloat(Cue.SIZE, cue.size)
        bundle.putFloat(Cue.LINE, cue.line)
        bundle.putFloat(Cue.VERTICAL, cue.vertical)
        bundle.putBoolean(Cue.WINDOW_COLOR_SET, cue.windowColorSet)
        bundle.putInt(Cue.TEXT_COLOR, cue.textColor)
        bundle.putInt(Cue.WINDOW_PROPORTION, cue.windowProportion)
        bundle.putFloat(Cue.WINDOW_WIDTH, cue.windowWidth)
        bundle.putInt(Cue.WINDOW_MAX_LINE_COUNT, cue.windowMaxLineCount)

        // Only the BITMAP key is written here. The COMPRESSED_BITMAP path in readCue serves
        // bundles that carry raw bytes instead.
        cue.bitmap?.let {
            // put bitmap
            bundle.putParcelable(Cue.BITMAP, it)
        }

        dest.writeBundle(bundle)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SubtitleRenderItemExo> = object : Parcelable.Creator<SubtitleRenderItemExo> {
            override fun createFromParcel(parcel: Parcel): SubtitleRenderItemExo {
                return SubtitleRenderItemExo(parcel)
            }

            override fun newArray(size: Int): Array<SubtitleRenderItemExo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Mirrors writeToParcel. It restores the text, then reapplies the spans by type code, then
         * picks the bitmap, then fills each numeric field from the Bundle or a default.
         */
        private fun readCue(parcel: Parcel): Cue {
            val classLoader = Cue::class.java.classLoader
            // Bundle.EMPTY stands in for a null Bundle. Every key then reads as absent, so text is
            // null and all parameters fall to their defaults.
            val bundle = parcel.readBundle(classLoader) ?: Bundle.EMPTY

            // reads text & spans
            var text: CharSequence? = run {
                var text = bundle.getCharSequence(Cue.TEXT)
                if (text != null) {
                    val spans = bundle.getParcelableArrayList<Bundle>(Cue.SPANS)
                    if (spans != null) {
                        // Spans can only be set on a mutable copy, so text is switched to the
                        // SpannableString before any span is added.
                        val spannedString = SpannableString.valueOf(text)
                        text = spannedString
                        spans.forEach {
                            val start = it.getInt(CueSpanBundler.KEY_START)
                            val end = it.getInt(CueSpanBundler.KEY_END)
                            val flags = it.getInt(CueSpanBundler.KEY_FLAGS)
                            // An entry without a type reads as -1. Like any unknown code, it
                            // matches no branch and is skipped.
                            val type = it.getInt(CueSpanBundler.KEY_TYPE, -1)
                            // Branches 1, 2 and 4 need this bundle and their string fields to be
                            // non-null. The !! operators throw if they are not.
                            val span = it.getBundle(CueSpanBundler.KEY_SPAN)

                            when (type) {
                                1 -> {
                                    spannedString.setSpan(
                                        RubyTextSpan(
                                            span!!.getString(RubyTextSpan.TEXT)!!,
                                            span.getInt(RubyTextSpan.TEXT_POSITION_VALUE)
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }
                                2 -> {
                                    spannedString.setSpan(TwoDigitsSpan(span!!.getInt(TwoDigitsSpan.POSITION_VALUE), span.getInt(TwoDigitsSpan.LEFT_SUBDIGIT), span.getInt(TwoDigitsSpan.RIGHT_SUBDIGIT)), start, end, flags)
                                }
                                3 -> {
                                    spannedString.setSpan(VerticalContextSpan(), start, end, flags)
                                }
                                4 -> {
                                    spannedString.setSpan(FontFamilySpan(span!!.getString(FontFamilySpan.FAMILY)!!), start, end, flags)
                                }
                            }
                        }
                    }
                }
                text
            }

            val alignment = (bundle.getSerializable(Cue.ALIGNMENT) as Layout.Alignment?)
            val lineAnchor = (bundle.getSerializable(Cue.LINE_ANCHOR) as Layout.Alignment?)
            // A Parcelable bitmap takes precedence over compressed bytes. Either kind of bitmap
            // clears the text.
            var bitmap = bundle.getParcelable<Bitmap>(Cue.BITMAP)
            // a bitmap cue carries no text
            if (bitmap != null) {
                text = null
            } else {
                val compressedBitmap = bundle.getByteArray(Cue.COMPRESSED_BITMAP)
                if (compressedBitmap != null) {
                    // BitmapFactory returns null for bytes it cannot decode. In that case the text
                    // is still cleared and the cue has neither text nor bitmap.
                    bitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.size)
                    text = null
                }
            }

            // An absent float defaults to -3.4028235E38F, which is -Float.MAX_VALUE. An absent int
            // defaults to Int.MIN_VALUE. Window width and max line count default to 0. The
            // windowColorSet flag is true only when TEXT_COLOR exists and WINDOW_COLOR_SET is
            // true.
            return Cue(
                text,
                alignment,
                lineAnchor,
                bitmap,
                if (bundle.containsKey(Cue.POSITION) && bundle.containsKey(Cue.POSITION_ANCHOR)) bundle.getFloat(Cue.POSITION) else -3.4028235E38F,
                if (bundle.containsKey(Cue.POSITION) && bundle.containsKey(Cue.POSITION_ANCHOR)) bundle.getInt(Cue.POSITION_ANCHOR) else Int.MIN_VALUE,
                if (bundle.containsKey(Cue.TEXT_SIZE_TYPE)) bundle.getInt(Cue.TEXT_SIZE_TYPE) else Int.MIN_VALUE,
                if (bundle.containsKey(Cue.TEXT_SIZE)) bundle.getFloat(Cue.TEXT_SIZE) else -3.4028235E38F,
                if (bundle.containsKey(Cue.WINDOW_COLOR)) bundle.getInt(Cue.WINDOW_COLOR) else Int.MIN_VALUE,
                if (bundle.containsKey(Cue.SIZE) && bundle.containsKey(Cue.SHEAR_DEGREES)) bundle.getInt(Cue.SHEAR_DEGREES) else Int.MIN_VALUE,
                if (bundle.containsKey(Cue.SIZE) && bundle.containsKey(Cue.SHEAR_DEGREES)) bundle.getFloat(Cue.SIZE) else -3.4028235E38F,
                if (bundle.containsKey(Cue.LINE)) bundle.getFloat(Cue.LINE) else -3.4028235E38F,
                if (bundle.containsKey(Cue.VERTICAL)) bundle.getFloat(Cue.VERTICAL) else -3.4028235E38F,
                bundle.containsKey(Cue.TEXT_COLOR) && bundle.getBoolean(Cue.WINDOW_COLOR_SET, false),
                if (bundle.containsKey(Cue.TEXT_COLOR)) bundle.getInt(Cue.TEXT_COLOR) else -16777216,
                if (bundle.containsKey(Cue.WINDOW_PROPORTION)) bundle.getInt(Cue.WINDOW_PROPORTION) else Int.MIN_VALUE,
                if (bundle.containsKey(Cue.WINDOW_WIDTH)) bundle.getFloat(Cue.WINDOW_WIDTH) else 0F,
                if (bundle.containsKey(Cue.WINDOW_MAX_LINE_COUNT)) bundle.getInt(Cue.WINDOW_MAX_LINE_COUNT) else 0
            )
        }
    }
}
