/*
 * Function1 with three behaviours by kind. Kind 0 accepts a Long and returns UnitValue. Kind 1
 * converts a packed offset into a Vector2D or the magnifier's unspecified value. Any other kind
 * appends an hour, colon and minute pattern with an optional trailing part to a time format
 * builder.
 */
package app.ui;

import anim.Vector2D;

import app.primitives.UnitValue;

import kotlin.jvm.internal.Intrinsics;

import dateformat.FormatBuilder;
import dateformat.FormatBuilders;
import dateformat.FormatLambda;

import geometry.PackedOffset;

import kotlin.jvm.functions.Function1;

import selection.MagnifierDefaults;

public final class MultiFunction implements Function1 {
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException on null, and a non-Long argument throws
                // ClassCastException.
                long longValue = ((Long) obj).longValue();
                return UnitValue.instance;
            case 1:
                long j = ((PackedOffset) obj).packed;
                // The high 32 bits hold the x float bits and the low 32 bits the y float bits;
                // when the masked value equals the fixed pattern, MagnifierDefaults.UNSPECIFIED is
                // returned instead of a vector.
                return (j & 9223372034707292159L) != 9205357640488583168L ? new Vector2D(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L))) : MagnifierDefaults.UNSPECIFIED;
            default:
                FormatBuilder.TimeBuilder builder = (FormatBuilder.TimeBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$optional");
                // Hour, ':' and minute are appended in that order, before the optional section
                // built by FormatLambda(0).
                FormatBuilder.TimeBuilder.hour(builder);
                FormatBuilders.appendChar(builder, ':');
                FormatBuilder.TimeBuilder.minute(builder);
                FormatBuilders.appendOptional(builder, "", new FormatLambda(0));
                return UnitValue.instance;
        }
    }
}
