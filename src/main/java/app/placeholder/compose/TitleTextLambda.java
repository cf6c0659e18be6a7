/*
 * A restart lambda that recomposes AppHeader with the captured title, subtitle and download state.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download.model.DownloadState;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

public final class TitleTextLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final DownloadState colors;

    public TitleTextLambda(String title, String subtitle, DownloadState colors, int flags) {

        this.title = title;
        this.subtitle = subtitle;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Only bit 0 is set, so none of the three captured values is marked as unchanged, and
        // AppHeader compares each of them itself.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        StoreAppListItemsKt.AppHeader(title, subtitle, colors, (Composer) composer, changedFlags);
        return UnitValue.instance;
    }
}
