package app.ui.helpers;

import app.primitives.f0_2;

import kotlin.jvm.functions.Function1;

import xu.j_2;

public final class TextChangedListener extends TextWatcherAdapter {
    public final Function1<CharSequence, f0_2> callback;

    public TextChangedListener(Function1<? super CharSequence, f0_2> function1) {
        this.callback = (Function1<CharSequence, f0_2>) function1;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        j_2.e(s, "s");
        this.callback.invoke(s);
    }
}
