/*
 * Restart lambda that renders contentState again with the captured LabelState when its scope
 * recomposes.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentComposable implements Function2 {

    public final ContentState contentState;
    public final LabelState state;

    public ContentComposable(ContentState contentState, LabelState state, int unused) {
        this.contentState = contentState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only null-checked; updateChangedFlags(1) passes just the
        // force bit, so render runs instead of skipping.
        contentState.render(state, c, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
