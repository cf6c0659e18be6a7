/*
 * Runs two producers in order, first then second, discarding both results and returning Unit; if
 * first throws, second does not run.
 */
package app.ui.snackbar;

import kotlin.Unit;

import wu.Producer;

public final class SequentialAction implements Producer {
    public final Producer first;
    public final Producer second;

    public SequentialAction(Producer first, Producer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        this.first.a();
        this.second.a();
        return Unit.INSTANCE;
    }
}
