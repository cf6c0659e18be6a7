/*
 * Fills a date format builder with the day of month, the month number and the year, in that order,
 * separated by dots and each at the builder's default padding. Fields appear in call order, so
 * reordering the calls changes the output.
 */
package app.format;

import app.primitives.UnitValue;

import datetime.FormatBuilders;
import datetime.builder.DateBuilder;
import datetime.builder.YearMonthBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DayMonthYearFormatter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateBuilder builder = (DateBuilder) obj;
        Intrinsics.e(builder, "$this$Format");
        DateBuilder.dayOfMonthDefault(builder);
        FormatBuilders.appendChar(builder, '.');
        YearMonthBuilder.monthNumberDefault(builder);
        FormatBuilders.appendChar(builder, '.');
        YearMonthBuilder.yearDefault(builder);
        return UnitValue.instance;
    }
}
