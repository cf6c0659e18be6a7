/*
 * Returns the value field of an AlphaHolder and ignores the context argument. Other types fail the
 * cast.
 */
package app.model;

import app.functions.BiFunction;

public final class SpecValueExtractor implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        return ((AlphaHolder) value).value;
    }
}
