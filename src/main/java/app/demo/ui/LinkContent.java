/*
 * Restart lambda that calls ScreenshotItem again with the stored title and click callback each
 * time Compose invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class LinkContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;

    public LinkContent(String title, kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The flags always start from the force bit 1 only.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ScreenshotsKt.ScreenshotItem(this.title, this.onClick, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
