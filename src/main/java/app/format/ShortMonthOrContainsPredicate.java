/*
 * Function1 with two uses, chosen by kind. Kind 0 treats target as a Context and fills a date
 * builder with the unpadded day, a space and the short month name from months_short. Any other
 * kind treats target as a Collection and returns, boxed as a Boolean, whether it contains the
 * argument.
 */
package app.format;

import android.content.Context;

import app.primitives.UnitValue;

import app.serialization.CollectionUtils;

import datetime.FormatBuilders;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.MonthNames;
import kotlinx.datetime.format.Padding;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.vk.store.tv.R;

import kotlin.jvm.internal.Intrinsics;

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
                DateTimeFormatBuilder.WithDate builder = (DateTimeFormatBuilder.WithDate) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Format");
                String[] stringArray = ((Context) this.target).getResources().getStringArray(R.array.months_short);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                List asList = CollectionUtils.asList(stringArray);
                Padding padding = Padding.NONE;
                builder.dayOfMonth(padding);
                FormatBuilders.appendChar(builder, ' ');
                builder.monthName(new MonthNames(asList));
                return UnitValue.instance;
            default:
                // The membership test is the collection's own contains, and the result is boxed to
                // fit Function1's Object return type.
                return Boolean.valueOf(((Collection) this.target).contains(obj));
        }
    }
}
