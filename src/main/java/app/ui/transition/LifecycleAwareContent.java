/*
 * Composes one scene during a transition. It provides a lifecycle owner, the transition's content
 * scope and an entry-state map, then runs the scene through ContentInvoker. The lifecycle cap
 * depends on whether the transition has settled.
 */
package app.ui.transition;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.Lifecycle;

import app.animation.ContentScope;

import app.animation.core.TransitionState;

import app.composable.ComposableLambdas;

import app.composition.LocalProviders;
import app.composition.MutableValue;
import app.composition.ProvidedValue;

import app.functions.QuadFunction;

import app.lifecycle.LifecycleLocals;
import app.lifecycle.LifecycleOwners;

import app.primitives.Pair;

import app.primitives.UnitValue;

import app.runtime.Checks;
import app.runtime.ClassReflection;

import app.serialization.MapUtils;

import app.ui.widgets.EntryLocals;
import app.ui.widgets.Scene;

import java.util.Map;

public final class LifecycleAwareContent implements QuadFunction {
    public final TransitionState navState;
    public final Map stateMap;

    public LifecycleAwareContent(TransitionState navState, Map stateMap) {
        this.navState = navState;
        this.stateMap = stateMap;
    }

    @Override // app.functions.QuadFunction
    public final Object apply(Object scope, Object entry, Object composerArg, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        Scene scene = (Scene) entry;
        Composer composer = (Composer) composerArg;
        TransitionState transitionState = this.navState;
        // When current equals the target value, the transition is at rest and the scene may reach
        // RESUMED. While the two differ, it is capped at STARTED.
        Lifecycle.State maxState = Checks.areEqual(transitionState.current.get(), ((MutableValue) transitionState.target).getValue()) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
        ProvidedValue[] providedValues = new ProvidedValue[3];
        providedValues[0] = LifecycleLocals.owner.provides(LifecycleOwners.remember(maxState, composer));
        providedValues[1] = TransitionLocals.contentScope.provides(contentScope);
        // The entry-state map is built by MapUtils.plus from stateMap and a pair of the scene's
        // Kotlin class and key. This is the same pair form that KindedSpecFactory kind 0 produces.
        providedValues[2] = EntryLocals.entryStates.provides(MapUtils.plus(new Pair<>(ClassReflection.instance.kotlinClass(scene.getClass()), scene.getKey()), this.stateMap));
        // The ContentInvoker lambda is remembered under a fixed key. The three provided values are
        // in scope only while that lambda runs, and 56 is passed as the changed flags.
        LocalProviders.provide(providedValues, ComposableLambdas.remember(-1734941436, new ContentInvoker(scene), composer), composer, 56);
        return UnitValue.instance;
    }
}
