/*
 * Restart lambda that calls ScreenshotsRow again with the stored URL list and click handler each
 * time Compose invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScreenshotsContent implements kotlin.jvm.functions.Function2 {

    public final List urls;
    public final Function1 onClick;

    public ScreenshotsContent(List urls, Function1 onClick, int changedFlags) {
        this.urls = urls;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // Only the force bit 1 is passed, so each invocation re-runs the row.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenshotsKt.ScreenshotsRow(this.urls, this.onClick, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
