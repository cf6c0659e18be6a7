/*
 * Restart lambda that calls FinalizeDownloadingUseCase.themed again with the captured state,
 * modifier and layout modifier when its scope recomposes.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemeComposable implements Function2 {

    public final LabelState state;
    public final c2.h_2 modifier;
    public final w1.h_2 layoutModifier;
    public final int flags;

    public ThemeComposable(LabelState state, c2.h_2 modifier, w1.h_2 layoutModifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.layoutModifier = layoutModifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        FinalizeDownloadingUseCase.themed(
                state, modifier, layoutModifier, c,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1)
        );
        return UnitValue.instance;
    }
}
