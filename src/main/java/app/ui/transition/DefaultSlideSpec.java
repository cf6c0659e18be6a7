/*
 * Ignores both arguments and returns the same transition every time. Incoming content fades in on
 * a stiff spring, while outgoing content scales down.
 */
package app.ui.transition;

import app.animation.ContentTransform;
import app.animation.EnterTransition;
import app.animation.EnterTransitions;
import app.animation.ExitTransition;
import app.animation.ScaleSpec;
import app.animation.TransitionData;

import app.animation.core.AnimationSpecs;
import app.animation.core.SpringSpec;

import kotlin.jvm.functions.Function2;

import app.graphics.Origins;

public final class DefaultSlideSpec implements Function2 {
    @Override // app.functions.Function2
    public final Object invoke(Object scope, Object direction) {
        // The fade-in uses a spring with damping 1.0 and stiffness 1600. The trailing integers go
        // to the helpers as they stand.
        EnterTransition enterTransition = EnterTransitions.fadeIn(AnimationSpecs.spring(1.0f, 1600.0f, null, 4), 2);
        SpringSpec scaleSpring = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
        // The exit shrinks content to 0.7 scale about the default origin on a spring of stiffness
        // 400. Only the scale slot of TransitionData is filled.
        return new ContentTransform(enterTransition, new ExitTransition(new TransitionData(null, null, null, new ScaleSpec(0.7f, Origins.defaultValue, scaleSpring), null, 119)));
    }
}
