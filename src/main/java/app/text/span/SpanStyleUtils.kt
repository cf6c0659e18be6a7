/*
 * Converts packed Long text-unit values into pixel sizes and applies color, size and locale
 * styling to a Spannable as Android spans. Each conversion reads the unit with LongSpec.unitOf and
 * compares it to the SP and EM constants. sp values go through the density object, em values scale
 * the text size, and any other unit yields NaN or adds no span.
 */
package app.text.span

import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import color.ColorUtils
import locale.OffsetSpec
import math.MathUtils
import units.LongSpec
import units.UnitType
import z3.c_2

object SpanStyleUtils {

    // unit types as returned by LongSpec.unitOf
    private const val UNIT_SP = 4294967296L
    private const val UNIT_EM = 8589934592L

    fun resolveToPx(value: Long, textSize: Float, density: c_2): Float {
        // An unspecified value inherits the current text size unchanged.
        if (LongSpec.isEqual(value, LongSpec.UNSPECIFIED)) return textSize
        val unit = LongSpec.unitOf(value)
        return when {
            UnitType.isEqual(unit, UNIT_SP) -> density.B1(value)
            // Em scales the text size, for example 1.5 em at textSize 20 gives 30.
            UnitType.isEqual(unit, UNIT_EM) -> textSize * LongSpec.valueOf(value)
            else -> Float.NaN
        }
    }

    fun resolveToEm(value: Long, textSize: Float, density: c_2): Float {
        // Unlike resolveToPx there is no UNSPECIFIED check here, so such a value is handled only
        // by its unit.
        val unit = LongSpec.unitOf(value)
        return when {
            UnitType.isEqual(unit, UNIT_SP) -> {
                if (!(density.R0() > 1.05)) {
                    density.B1(value)
                } else {
                    val textSizeSp = density.B0(textSize)
                    // The sp number is divided by the text size's own sp number and multiplied by
                    // textSize. For example, 12 against a textSize converting to 24 sp at 48 gives
                    // 0.5 * 48 = 24.
                    LongSpec.valueOf(value) / LongSpec.valueOf(textSizeSp) * textSize
                }
            }
            UnitType.isEqual(unit, UNIT_EM) -> {
                LongSpec.valueOf(value) * textSize
            }
            else -> Float.NaN
        }
    }

    fun applyColor(spannable: Spannable, colorValue: Long, start: Int, end: Int) {
        // Any other value is converted with ColorUtils.toArgb into a ForegroundColorSpan.
        if (colorValue != 16L) {
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.toArgb(colorValue)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun applyFontSize(spannable: Spannable, fontSize: Long, density: c_2, start: Int, end: Int) {
        val unit = LongSpec.unitOf(fontSize)
        when {
            UnitType.isEqual(unit, UNIT_SP) -> {
                val px = density.B1(fontSize)
                spannable.setSpan(
                    AbsoluteSizeSpan(MathUtils.roundToInt(px), false),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            UnitType.isEqual(unit, UNIT_EM) -> {
                spannable.setSpan(
                    RelativeSizeSpan(LongSpec.valueOf(fontSize)),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {}
        }
    }

    fun applyLocales(spannable: Spannable, locales: OffsetSpec?, start: Int, end: Int) {
        if (locales != null) {
            val items = locales.items
            // Locale order is kept as given. Empty items produce a LocaleSpan with an empty
            // LocaleList.
            val localeArray = Array(items.size) { items[it].locale }
            spannable.setSpan(
                LocaleSpan(LocaleList(*localeArray)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
