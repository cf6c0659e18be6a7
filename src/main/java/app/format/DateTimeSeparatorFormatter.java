/*
 * Fills a date-time format builder with the day, a space, the full month name, a bullet set
 * between spaces, then hour:minute. Day and hour use Padding.NONE, so a day of 5 prints as "5"
 * rather than "05". Month names come from the context's months_full string array, which is read
 * from resources again on each invoke.
 */
package app.format;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.CollectionUtils;

import datetime.FormatBuilders;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.MonthNames;
import kotlinx.datetime.format.Padding;
import datetime.builder.TimeBuilder;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimeSeparatorFormatter implements Function1 {
    public final Context context;

    public DateTimeSeparatorFormatter(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateTimeFormatBuilder.WithDateTime builder = (DateTimeFormatBuilder.WithDateTime) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Format");
        String[] stringArray = this.context.getResources().getStringArray(R.array.months_full);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        Padding padding = Padding.NONE;
        builder.dayOfMonth(padding);
        FormatBuilders.appendChar(builder, ' ');
        // The MonthNames constructor requires exactly twelve names in January-first order, so a
        // months_full array of any other length fails here.
        builder.monthName(new MonthNames(CollectionUtils.asList(stringArray)));
        builder.chars(" • ");
        builder.hour(padding);
        FormatBuilders.appendChar(builder, ':');
        TimeBuilder.minuteDefault(builder);
        return UnitValue.instance;
    }
}
