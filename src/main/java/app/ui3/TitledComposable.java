/*
 * Restart lambda that holds every argument of a FinalizeDownloadingUseCase.titled call and replays
 * it when its scope recomposes; the changed argument it receives is only null-checked.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledComposable implements Function2 {

    public final String label;
    public final boolean enabled;
    public final LabelState state;
    public final c2.h_2 modifier;
    public final Function3 content;
    public final Function0 action;
    /**
     * The change bits from the original call; the replay sets bit 0 on them, so 1024 becomes 1025
     * and the saved bits per argument are kept.
     */
    public final int flags;

    public TitledComposable(String label, boolean enabled, LabelState state, c2.h_2 modifier, Function3 content, Function0 action, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        FinalizeDownloadingUseCase.titled(
                label, enabled, state, modifier, content, action, c,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1)
        );
        return UnitValue.instance;
    }
}
