/*
 * Restart lambda that calls FinalizeDownloadingUseCase.scaffold again with the captured modifier,
 * state, block and flags when its scope recomposes.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

public final class ScaffoldComposable implements Function2 {

    public final c2.h_2 modifier;
    public final LabelState state;
    public final Function1 block;
    public final int flags;

    public ScaffoldComposable(c2.h_2 modifier, LabelState state, Function1 block, int unused, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the force bit goes through updateChangedFlags; flags is passed unchanged as the
        // final argument rather than merged into the change bits.
        FinalizeDownloadingUseCase.scaffold(
                modifier, state, block, c,
                RecomposeScopeImplKt.updateChangedFlags(1), flags
        );
        return UnitValue.instance;
    }
}
