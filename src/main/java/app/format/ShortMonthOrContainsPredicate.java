package app.format;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.ArrayUtils;

import datetime.FormatBuilders;
import datetime.MonthNames;
import datetime.Padding;
import datetime.builder.DateBuilder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 adds the unpadded day, a space and a short month name to a date format. Other kinds test
 * whether the argument is in the target collection.
 */
public final class ShortMonthOrContainsPredicate implements Function1 {
    public final int kind;
    public final Object target;

    public ShortMonthOrContainsPredicate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DateBuilder builder = (DateBuilder) obj;
                Intrinsics.e(builder, "$this$Format");
                // For kind 0 the target must be a Context; the short names are read on every
                // build.
                String[] stringArray = ((Context) this.target).getResources().getStringArray(R.array.months_short);
                Intrinsics.d(stringArray, "getStringArray(...)");
                List asList = ArrayUtils.asList(stringArray);
                Padding padding = Padding.NONE;
                builder.dayOfMonth(padding);
                FormatBuilders.appendChar(builder, ' ');
                builder.monthName(new MonthNames(asList));
                return UnitValue.instance;
            default:
                // For non-zero kinds the target must be a Collection, or the cast throws
                // ClassCastException.
                return Boolean.valueOf(((Collection) this.target).contains(obj));
        }
    }
}
