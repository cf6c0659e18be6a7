/*
 * Holds the arguments of a BorderedContainer.Render call and repeats that call each time it is
 * invoked with a Composer and an Integer. The Integer is only null-checked and otherwise ignored.
 * The field named modifier holds the ImageVector and style holds the Modifier, and they are passed
 * to Render in that order.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ScopeComposable implements Function2 {
    public final ImageVector modifier;
    public final Modifier style;
    public final ColorProvider scopeState;
    public final TransitionSpec changedFlags;
    public final int changed;
    public final int defaultFlags;

    public ScopeComposable(ImageVector imageVector, Modifier modifier, ColorProvider colorProvider, TransitionSpec transitionSpec, int i, int defaults) {
        this.modifier = imageVector;
        this.style = modifier;
        this.scopeState = colorProvider;
        this.changedFlags = transitionSpec;
        this.changed = i;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ColorProvider colorProvider = scopeState;
        TransitionSpec transitionSpec = changedFlags;
        // The stored changed flags are ORed with 1 and passed through updateChangedFlags on each
        // call. defaultFlags is passed on as stored.
        int e = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BorderedContainer.INSTANCE.Render(modifier, style, colorProvider, transitionSpec, composer, e, defaultFlags);
        return UnitValue.instance;
    }
}
