package app.ui.snackbar;

import kotlin.Unit;

import wu.a_2;

public final class SequentialAction implements a_2 {
    public final a_2 first;
    public final a_2 second;

    public SequentialAction(a_2 first, a_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        // first runs to completion before second, and if first throws, second never runs.
        this.first.a();
        this.second.a();
        return Unit.INSTANCE;
    }
}
