/*
 * Replays PageStateBanner when Compose restarts this scope: the constructor captures every
 * argument of the earlier call, and invoke calls PageStateBanner again with them, the composer it
 * receives and recomputed change flags.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.vk.store.util.paging.model.PageLoadState;

public final class PageLoadStateContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final PageLoadState loadState;
    public final Function0 onRetry;
    public final Modifier modifier;
    public final int flags;
    public final int changed;

    public PageLoadStateContent(String title, String subtitle, PageLoadState loadState, Function0 onRetry, Modifier modifier, int flags, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.loadState = loadState;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing bit 0 into the captured flags before updateChangedFlags makes the replayed call
        // recompose instead of skipping; the second invoke argument is never read.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The captured changed value is passed as it was, in the last slot after the recomputed
        // flags.
        PageLoadStateContent2Kt.PageStateBanner(this.title, this.subtitle, this.loadState, this.onRetry, this.modifier, composer, a2, this.changed);
        return Unit.INSTANCE;
    }
}
