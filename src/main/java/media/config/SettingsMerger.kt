/*
 * Builds a new PackedTextStyle from an existing one by replacing unset fields with fixed defaults.
 * A field counts as unset when it is null, zero, a sentinel value, or a packed Long whose bits 32
 * to 39 are all zero. The layout direction is used only to resolve two values of paragraph.b_5.
 */
package media.config

import j2.h2_2
import l2.h_2
import app.model.l2_2
import app.model.m2_2
import app.model.w_2
import app.model.x_2
import app.model.PackedTextStyle
import app.calendar.f0_2
import app.calendar.p_2
import app.calendar.y_2
import app.calendar.z_2
import u3.d_2
import y3.e_2
import y3.i_2
import y3.l
import y3.n_2
import z3.o_2

/**
 * Builds a new PackedTextStyle in which every field left unset in the input's two parts takes a fixed
 * default; the third part is passed through unchanged.
 */
object SettingsMerger {
    fun mergeSettings(
        transitionState: PackedTextStyle,
        layoutDirection: o_2,
    ): PackedTextStyle {
        val span = transitionState.a
        val paragraph = transitionState.b
        // A missing value becomes 0.0f, and a NaN is also replaced by 0.0f when the result is
        // built, so the baseline shift passed on is never NaN.
        val baselineShift = span.i?.a ?: 0.0f
        // The mask 0xff00000000L keeps bits 32 to 39. For example, span.b = 0x12345678L has those
        // bits clear and is replaced by m2_2.a. span.l is treated as unset only when it equals
        // exactly 16L.
        return PackedTextStyle(
            l2_2(
                span.a.b { m2_2.d },
                // no type bits set: fall back to the default
                if ((span.b and 0xff00000000L) == 0L) m2_2.a else span.b,
                span.c ?: f0_2.l,
                y_2(span.d?.a ?: 0),
                z_2(span.e?.a ?: 65535),
                span.f ?: p_2.a,
                span.g ?: "",
                if ((span.h and 0xff00000000L) == 0L) m2_2.b else span.h,
                y3.a_2(if (baselineShift.isNaN()) 0.0f else baselineShift),
                span.j ?: l.c,
                span.k ?: d_2.a.a(),
                if (span.l == 16L) m2_2.c else span.l,
                span.m ?: i_2.b,
                span.n ?: h2_2.d,
                span.o ?: h_2.a
            ),
            w_2(
                if (paragraph.a == 0) 5 else paragraph.a,
                // the direction may depend on the layout direction
                when (paragraph.b_5) {
                    // The value 3 becomes 4 for ordinal 0 and 5 for ordinal 1; any other ordinal
                    // throws NoWhenBranchMatchedException.
                    3 -> when (layoutDirection.ordinal) {
                        0 -> 4
                        1 -> 5
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The value 0 becomes 1 or 2 in the same way. For example, b_5 = 0 with
                    // ordinal 1 gives 2, and every other b_5 value passes through unchanged.
                    0 -> when (layoutDirection.ordinal) {
                        0 -> 1
                        1 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                    else -> paragraph.b_5
                },
                if ((paragraph.c and 0xff00000000L) == 0L) x_2.a else paragraph.c,
                paragraph.d ?: y3.m_2.c,
                paragraph.e,
                paragraph.f,
                if (paragraph.g == 0) e_2.b else paragraph.g,
                if (paragraph.h == 0) 1 else paragraph.h,
                paragraph.i ?: n_2.c
            ),
            transitionState.c
        )
    }
}
