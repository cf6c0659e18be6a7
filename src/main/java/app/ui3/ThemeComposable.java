package app.ui3;

import androidx.compose.runtime.Composer;

import app.functions.BiFunction;
import app.primitives.UnitValue;
import app.runtime.ComposableProvider;

public final class ThemeComposable implements BiFunction {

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
        // The stored flags get bit 0 set before updateChangedFlags. The changed argument is used
        // only for its null check.
        FinalizeDownloadingUseCase.themed(
                state, modifier, layoutModifier, c,
                ComposableProvider.updateChangedFlags(flags | 1)
        );
        return UnitValue.instance;
    }
}
