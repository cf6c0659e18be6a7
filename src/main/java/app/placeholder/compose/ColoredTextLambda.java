/*
 * A Compose restart lambda: when its scope recomposes, it calls StatusView again with the captured
 * download state, text and style.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download.model.DownloadState;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class ColoredTextLambda implements Function2 {
    public final DownloadState colors;
    public final String text;
    public final int style;
    public final int flags;

    public ColoredTextLambda(DownloadState colors, String text,
                             int style, int flags) {

        this.colors = colors;
        this.text = text;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // ORing in 1 sets bit 0, which Compose reads as a forced recomposition; updateChangedFlags
        // then adjusts the captured flags for the restarted call, e.g. captured 2 becomes 3 first.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        StoreAppListItemsKt.StatusView(colors, text, style, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
