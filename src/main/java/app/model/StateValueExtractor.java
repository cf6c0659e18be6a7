/*
 * Returns the value field of a FontStyle passed as the second argument. The first argument is
 * unused.
 */
package app.model;

import app.calendar.FontStyle;

import app.functions.BiFunction;

public final class StateValueExtractor implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        return ((FontStyle) value).value;
    }
}
