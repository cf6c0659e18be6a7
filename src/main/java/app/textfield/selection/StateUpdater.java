/*
 * Text-layout callback that passes each new layout result to the caller's callback and then stores
 * it in a state.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextLayoutResult;
import app.primitives.UnitValue;
import androidx.compose.runtime.MutableState;

public final class StateUpdater implements Function1 {
    public final Function1 onTextLayout;
    public final MutableState layoutResultState;

    public StateUpdater(Function1 onTextLayout, MutableState layoutResultState) {
        this.onTextLayout = onTextLayout;
        this.layoutResultState = layoutResultState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayoutResult it = (TextLayoutResult) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The callback runs before the state write, so while it runs the state still holds the
        // previous result.
        this.onTextLayout.invoke(it);
        this.layoutResultState.setValue(it);
        return UnitValue.instance;
    }
}
