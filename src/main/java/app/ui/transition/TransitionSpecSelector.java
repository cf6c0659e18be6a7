/*
 * Chooses the ContentTransform for a scene change. Three modes are checked in order: predictive
 * back, then pop, then forward. Each mode first looks up a spec in the scene's metadata. It falls
 * back to the spec given at construction when none is stored, the stored value has the wrong
 * arity, or it returns null.
 */
package app.ui.transition;

import app.animation.ContentTransform;
import app.animation.TransitionScope;

import kotlin.jvm.functions.Function2;

import app.runtime.TypeChecks;

import app.ui.widgets.Scene;

import kotlin.jvm.functions.Function1;

public final class TransitionSpecSelector implements Function1 {
    public final boolean predictive;
    public final Scene stateHolder;
    public final int direction;
    public final Function2 fallbackSpec;
    public final boolean isPop;
    public final Function1 popTransitionSpec;
    public final Function1 transitionSpec;

    public TransitionSpecSelector(boolean predictive, Scene scene, int direction, Function2 fallbackSpec, boolean isPop, Function1 popTransitionSpec, Function1 transitionSpec) {
        this.predictive = predictive;
        this.stateHolder = scene;
        this.direction = direction;
        this.fallbackSpec = fallbackSpec;
        this.isPop = isPop;
        this.popTransitionSpec = popTransitionSpec;
        this.transitionSpec = transitionSpec;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        TransitionScope transitionScope = (TransitionScope) scope;
        Scene scene = this.stateHolder;
        // Entry metadata can override each default spec.
        if (this.predictive) {
            Object predictiveSpec = scene.getMetadata().get("predictivePopTransitionSpec");
            // A metadata value that is not a two-argument function is treated as absent rather
            // than failing a cast.
            Function2 biFunction = TypeChecks.isFunctionOfArity(2, predictiveSpec) ? (Function2) predictiveSpec : null;
            int direction = this.direction;
            if (biFunction != null) {
                // direction is boxed and passed as the second argument, both here and to
                // fallbackSpec.
                ContentTransform predictiveTransform = (ContentTransform) biFunction.invoke(transitionScope, Integer.valueOf(direction));
                // A null result falls through to fallbackSpec, so a metadata spec can decline a
                // given transition.
                if (predictiveTransform != null) {
                    return predictiveTransform;
                }
            }
            return (ContentTransform) this.fallbackSpec.invoke(transitionScope, Integer.valueOf(direction));
        }
        if (this.isPop) {
            Object popSpec = scene.getMetadata().get("popTransitionSpec");
            Function1 function1;
            // As in the predictive branch, a value of the wrong arity counts as no override.
            if (TypeChecks.isFunctionOfArity(1, popSpec)) {
                function1 = (Function1) popSpec;
            } else {
                function1 = null;
            }
            if (function1 != null) {
                ContentTransform popTransform = (ContentTransform) function1.invoke(transitionScope);
                if (popTransform != null) {
                    return popTransform;
                }
            }
            // This fallback is used when metadata holds no usable one-argument popTransitionSpec
            // or that spec returned null.
            return (ContentTransform) this.popTransitionSpec.invoke(transitionScope);
        }
        // Forward navigation repeats the same lookup under the key "transitionSpec". Keys are
        // matched as exact strings, so a misspelt metadata key silently falls back to the default
        // spec.
        Object spec = scene.getMetadata().get("transitionSpec");
        Function1 function12 = TypeChecks.isFunctionOfArity(1, spec) ? (Function1) spec : null;
        if (function12 != null) {
            ContentTransform transform = (ContentTransform) function12.invoke(transitionScope);
            if (transform != null) {
                return transform;
            }
        }
        // This fallback is reached for forward changes when metadata supplies no transform.
        return (ContentTransform) this.transitionSpec.invoke(transitionScope);
    }
}
