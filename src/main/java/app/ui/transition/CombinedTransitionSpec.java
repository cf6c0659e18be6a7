/*
 * Rebuilds another spec's ContentTransform, keeping its enter and exit transitions. This object's
 * float takes the target z-index slot, and the size transform is set to null.
 */
package app.ui.transition;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;

import kotlin.jvm.functions.Function1;

public final class CombinedTransitionSpec implements Function1 {
    public final Function1 sourceSpec;
    public final float scale;

    public CombinedTransitionSpec(Function1 sourceSpec, float scale) {
        this.sourceSpec = sourceSpec;
        this.scale = scale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope) scope;
        // sourceSpec is invoked twice on the same scope: once for the enter transition and once
        // for the exit. Any size transform or z-index it returns is dropped.
        return new ContentTransform(((ContentTransform) this.sourceSpec.invoke(transitionScope)).getTargetContentEnter(), ((ContentTransform) this.sourceSpec.invoke(transitionScope)).getInitialContentExit(), this.scale, null);
    }
}
