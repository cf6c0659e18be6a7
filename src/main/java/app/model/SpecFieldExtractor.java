/*
 * Returns the value field of a SpecHolder passed as the second argument and ignores the context.
 * Any other type fails the cast.
 */
package app.model;

import app.functions.BiFunction;

import app.style.SpecHolder;

public final class SpecFieldExtractor implements BiFunction {
    @Override // app.functions.BiFunction
    public final Object apply(Object context, Object value) {
        return ((SpecHolder) value).value;
    }
}
