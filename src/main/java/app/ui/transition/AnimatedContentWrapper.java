/*
 * Wraps a ListScene so that its content runs as a composable lambda taking a Composer and a
 * changed-flags integer.
 */
package app.ui.transition;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

import app.ui.widgets.ListScene;

public final class AnimatedContentWrapper implements Function2 {
    public final ListScene content;

    public AnimatedContentWrapper(ListScene listScene) {
        this.content = listScene;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changed;
        // shouldExecute receives whether the low two flag bits differ from 2, plus bit 0. When it
        // returns false, the group is skipped and the content is not recomposed. Otherwise the
        // content runs with changed 0.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            this.content.getContent().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
