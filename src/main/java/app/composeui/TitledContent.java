/*
 * Restart lambda for ErrorContent: it keeps the title, subtitle, callback, modifier and flags of a
 * call, and each invoke re-runs ErrorContent with the composer it is given, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int flags;

    /**
     * The supplier argument is stored as onRetry and handed to ErrorContent in the callback
     * position.
     */
    public TitledContent(String title, String subtitle, Function0 supplier, Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.onRetry = supplier;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 forces the replay. No default is asked for: the modifier is passed as captured.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PageLoadStateContent2Kt.ErrorContent(this.title, this.subtitle, this.onRetry, this.modifier, composer, a2, 0);
        return Unit.INSTANCE;
    }
}
