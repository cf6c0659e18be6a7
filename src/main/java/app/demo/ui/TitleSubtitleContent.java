/*
 * Restart lambda that calls InfoItem again with the stored title and subtitle each time Compose
 * invokes it with a composer.
 */
package app.demo.ui;

import androidx.compose.runtime.Composer;

public final class TitleSubtitleContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    public final String subtitle;

    public TitleSubtitleContent(String title, String subtitle, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        int newFlags;
        Composer composer2 = (Composer) composer;
        // The flags always start from the force bit 1 only.
        newFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppDetailsInfoKt.InfoItem(this.title, this.subtitle, composer2, newFlags);
        return kotlin.Unit.INSTANCE;
    }

}
