/*
 * Forwards the whole current text to the callback on every onTextChanged, ignoring start, before
 * and count. A null s fails the non-null check before the callback runs.
 */
package app.ui.helpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangedListener extends TextWatcherAdapter {
    public final Function1<CharSequence, Unit> callback;

    public TextChangedListener(Function1<? super CharSequence, Unit> function1) {
        this.callback = (Function1<CharSequence, Unit>) function1;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        this.callback.invoke(s);
    }
}
