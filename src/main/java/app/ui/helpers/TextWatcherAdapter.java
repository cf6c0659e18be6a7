/*
 * No-op TextWatcher base in which each callback only checks that its text is non-null. Subclasses
 * can override afterTextChanged and onTextChanged, but beforeTextChanged is final.
 */
package app.ui.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public class TextWatcherAdapter implements TextWatcher {
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
