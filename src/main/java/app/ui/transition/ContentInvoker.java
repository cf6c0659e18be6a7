/*
 * Runs a Scene's content inside a Composer, following the same skip-or-run pattern as
 * AnimatedContentWrapper.
 */
package app.ui.transition;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

import app.ui.widgets.Scene;

public final class ContentInvoker implements Function2 {
    public final Scene scene;

    public ContentInvoker(Scene scene) {
        this.scene = scene;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changed;
        // If the low two flag bits equal 2 and the composer permits skipping, the group is
        // skipped. Otherwise the scene content is invoked with changed 0.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            this.scene.getContent().invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
