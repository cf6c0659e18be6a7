package app.ui.transition;

import app.animation.ContentTransform;
import app.animation.TransitionScope;

import kotlin.jvm.functions.Function1;

/**
 * Wraps sourceSpec and replaces the third ContentTransform argument with the fixed scale.
 */
public final class CombinedTransitionSpec implements Function1 {
    public final Function1 sourceSpec;
    public final float scale;

    public CombinedTransitionSpec(Function1 sourceSpec, float scale) {
        this.sourceSpec = sourceSpec;
        this.scale = scale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        TransitionScope transitionScope = (TransitionScope) scope;
        // sourceSpec runs twice, once for enter and once for exit, so any side effects happen
        // twice.
        return new ContentTransform(((ContentTransform) this.sourceSpec.invoke(transitionScope)).enter, ((ContentTransform) this.sourceSpec.invoke(transitionScope)).exit, this.scale, null);
    }
}
