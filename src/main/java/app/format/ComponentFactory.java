package app.format;

import android.content.Context;

import dates.CalendarDate;

import text.DateFormatBlock;

import functions.Supplier;

import runtime.Intrinsics;

/**
 * Each get builds a new WeekdayFormat from the language library's current context.
 */
public final class ComponentFactory implements Supplier {
    public final LocalizedStrings component;

    public ComponentFactory(LocalizedStrings localizedStrings) {
        this.component = localizedStrings;
    }

    @Override // functions.Supplier
    public final Object get() {
        Context context = this.component.languageLib.get().getContext();
        Intrinsics.e(context, "context");
        DateFormatBlock dateFormatBlock = new DateFormatBlock(1, context);
        CalendarDate.Companion.getClass();
        return new WeekdayFormat(CalendarDate.Companion.format(dateFormatBlock));
    }
}
