package app.ui3;

import androidx.compose.runtime.Composer;

import app.functions.BiFunction;
import app.primitives.UnitValue;
import app.runtime.ComposableProvider;

public final class ContentComposable implements BiFunction {

    public final ContentState contentState;
    public final LabelState state;

    /**
     * The int argument is not stored.
     */
    public ContentComposable(ContentState contentState, LabelState state, int unused) {
        this.contentState = contentState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only null-checked. The flags passed on are always
        // updateChangedFlags(1).
        contentState.render(state, c, ComposableProvider.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
