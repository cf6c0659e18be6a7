/*
 * Fills a date-time format builder with year-month-day, a space, hour:minute:second, a dot and the
 * fraction of a second, each numeric field at its default padding. DateTimeOrOffsetMapper kind 0
 * appends the same sequence separately, so a change to one pattern does not carry over to the
 * other.
 */
package app.format;

import app.primitives.UnitValue;

import datetime.FormatBuilders;
import datetime.builder.DateBuilder;
import datetime.builder.DateTimeBuilder;
import datetime.builder.TimeBuilder;
import datetime.builder.YearMonthBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FullDateTimeFormatter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateTimeBuilder builder = (DateTimeBuilder) obj;
        Intrinsics.e(builder, "$this$Format");
        YearMonthBuilder.yearDefault(builder);
        FormatBuilders.appendChar(builder, '-');
        YearMonthBuilder.monthNumberDefault(builder);
        FormatBuilders.appendChar(builder, '-');
        DateBuilder.dayOfMonthDefault(builder);
        FormatBuilders.appendChar(builder, ' ');
        TimeBuilder.hourDefault(builder);
        FormatBuilders.appendChar(builder, ':');
        TimeBuilder.minuteDefault(builder);
        FormatBuilders.appendChar(builder, ':');
        TimeBuilder.secondDefault(builder);
        FormatBuilders.appendChar(builder, '.');
        // Called with no arguments, so the number of fraction digits is left to the builder's
        // default.
        builder.secondFraction();
        return UnitValue.instance;
    }
}
