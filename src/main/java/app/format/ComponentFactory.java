/*
 * Builds a WeekdayFormat from a CalendarDate format whose pattern a DateFormatBlock of kind 1
 * fills in. The context comes from the LocalizedStrings language library and is looked up again on
 * every invoke.
 */
package app.format;

import android.content.Context;

import dates.CalendarDate;

import text.DateFormatBlock;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentFactory implements Function0 {
    public final LocalizedStrings component;

    public ComponentFactory(LocalizedStrings localizedStrings) {
        this.component = localizedStrings;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.component.languageLib.get().getContext();
        Intrinsics.e(context, "context");
        DateFormatBlock dateFormatBlock = new DateFormatBlock(1, context);
        CalendarDate.Companion.getClass();
        return new WeekdayFormat(CalendarDate.Companion.format(dateFormatBlock));
    }
}
