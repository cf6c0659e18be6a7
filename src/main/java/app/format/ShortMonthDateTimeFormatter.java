/*
 * Function1 whose kind selects the work. Kind 0 treats target as a Context and fills a date-time
 * builder with the unpadded day, the short month name, the year, a comma and a space, then the
 * unpadded hour and the minute. Any other kind treats target as a MutableState and stores the
 * incoming LayoutInfo in it. Both branches return the unit value.
 */
package app.format;

import layout.LayoutInfo;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.ArrayUtils;

import app.ui.slots.MutableState;

import datetime.FormatBuilders;
import datetime.MonthNames;
import datetime.Padding;
import datetime.builder.DateTimeBuilder;
import datetime.builder.TimeBuilder;
import datetime.builder.YearMonthBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShortMonthDateTimeFormatter implements Function1 {
    public final int kind;
    /**
     * Holds a Context for kind 0 and a MutableState otherwise; a mismatched pair fails at the
     * cast.
     */
    public final Object target;

    public ShortMonthDateTimeFormatter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DateTimeBuilder builder = (DateTimeBuilder) obj;
                Intrinsics.e(builder, "$this$Format");
                String[] stringArray = ((Context) this.target).getResources().getStringArray(R.array.months_short);
                Intrinsics.d(stringArray, "getStringArray(...)");
                List asList = ArrayUtils.asList(stringArray);
                Padding padding = Padding.NONE;
                // The same Padding.NONE value is used for both day and hour, so neither gets a
                // leading zero: an hour of 9 prints as "9".
                builder.dayOfMonth(padding);
                FormatBuilders.appendChar(builder, ' ');
                builder.monthName(new MonthNames(asList));
                FormatBuilders.appendChar(builder, ' ');
                YearMonthBuilder.yearDefault(builder);
                builder.chars(", ");
                builder.hour(padding);
                FormatBuilders.appendChar(builder, ':');
                TimeBuilder.minuteDefault(builder);
                return UnitValue.instance;
            default:
                ((MutableState) this.target).setValue((LayoutInfo) obj);
                return UnitValue.instance;
        }
    }
}
