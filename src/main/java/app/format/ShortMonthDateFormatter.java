/*
 * Fills a date format builder with the unpadded day, a space, the short month name from the
 * context's months_short array, another space and the year at default padding. It ends after the
 * year, whereas ShortMonthDateTimeFormatter kind 0 goes on to add a time.
 */
package app.format;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.ArrayUtils;

import datetime.FormatBuilders;
import datetime.MonthNames;
import datetime.Padding;
import datetime.builder.DateBuilder;
import datetime.builder.YearMonthBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShortMonthDateFormatter implements Function1 {
    public final Context context;

    public ShortMonthDateFormatter(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateBuilder builder = (DateBuilder) obj;
        Intrinsics.e(builder, "$this$Format");
        String[] stringArray = this.context.getResources().getStringArray(R.array.months_short);
        Intrinsics.d(stringArray, "getStringArray(...)");
        List asList = ArrayUtils.asList(stringArray);
        Padding padding = Padding.NONE;
        builder.dayOfMonth(padding);
        FormatBuilders.appendChar(builder, ' ');
        // The MonthNames constructor rejects any list that does not hold exactly twelve names, so
        // months_short must have twelve entries.
        builder.monthName(new MonthNames(asList));
        FormatBuilders.appendChar(builder, ' ');
        YearMonthBuilder.yearDefault(builder);
        return UnitValue.instance;
    }
}
