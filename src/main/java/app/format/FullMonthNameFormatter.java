/*
 * Fills a date-time format builder with the unpadded day of month, a space and the full month name
 * taken from the context's months_full array. The array is read from resources on every invoke, so
 * the names follow whatever resources the context supplies at that moment.
 */
package app.format;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.ArrayUtils;

import datetime.FormatBuilders;
import datetime.MonthNames;
import datetime.Padding;
import datetime.builder.DateTimeBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class FullMonthNameFormatter implements Function1 {
    public final Context context;

    public FullMonthNameFormatter(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateTimeBuilder builder = (DateTimeBuilder) obj;
        Intrinsics.e(builder, "$this$Format");
        String[] stringArray = this.context.getResources().getStringArray(R.array.months_full);
        Intrinsics.d(stringArray, "getStringArray(...)");
        List asList = ArrayUtils.asList(stringArray);
        Padding padding = Padding.NONE;
        builder.dayOfMonth(padding);
        FormatBuilders.appendChar(builder, ' ');
        // MonthNames accepts only a list of twelve names in January-first order.
        builder.monthName(new MonthNames(asList));
        return UnitValue.instance;
    }
}
