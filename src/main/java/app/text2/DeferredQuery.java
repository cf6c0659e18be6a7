/*
 * Zero-argument function that defers evaluating the painter, with the timeout captured at
 * construction, until it is invoked.
 */
package app.text2;

import drawing.PainterProvider;

import drawing.Painter;

import kotlin.jvm.functions.Function0;

public final class DeferredQuery implements Function0 {

    public final Painter source$delegate;
    public final long timeout;

    public DeferredQuery(Painter queryService, long timeoutMs) {
        this.source$delegate = queryService;
        this.timeout = timeoutMs;
    }

    @Override
    public final Object invoke() {
        long timeout = this.timeout;
        // The cast requires the stored Painter to be a PainterProvider, otherwise invoke throws
        // ClassCastException.
        return ((PainterProvider) source$delegate).evaluate(timeout);
    }
}
