/*
 * Takes a fraction as its first argument and launches a SeekAnimation.Step coroutine in the stored
 * scope. The step gets that fraction plus the stored progress, transition and scene.
 */
package app.ui.transition;

import app.animation.core.SeekableTransition;

import app.async.Coroutines;

import app.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.primitives.UnitValue;

import app.ui.widgets.Scene;

public final class AnimationLauncher implements Function2 {
    public final SeekableTransition animationSpec;
    public final Scene content;
    public final float progress;
    public final CoroutineScope scope;

    public AnimationLauncher(CoroutineScope scope, float progress, SeekableTransition animationSpec, Scene content) {
        this.scope = scope;
        this.progress = progress;
        this.animationSpec = animationSpec;
        this.content = content;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object from, Object to) {
        float fraction = ((Number) from).floatValue();
        // Each call starts a new coroutine without awaiting it and returns immediately. The second
        // argument is ignored. The two nulls and the trailing 3 go to Coroutines.launch as they
        // stand.
        Coroutines.launch(this.scope, null, null, new SeekAnimation.Step(fraction, this.progress, this.animationSpec, this.content, null), 3);
        return UnitValue.instance;
    }
}
